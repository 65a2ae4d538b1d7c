package app.media;

import lambdas.ComposableBlock;

/**
 * Two shared blocks for the cancel and crop buttons, built once at class load.
 */
public abstract class StateKeys {
    public static final ComposableBlock firstKey;
    public static final ComposableBlock secondKey;

    static {
        ToolButtons toolButtons = ToolButtons.cancelButton;
        firstKey = new ComposableBlock(1493895420, toolButtons, false);
        ToolButtons toolButtons2 = ToolButtons.cropButton;
        secondKey = new ComposableBlock(-1132017730, toolButtons2, false);
    }
}
