package app.media;

import lambdas.ComposableBlock;

/**
 * Two shared blocks for the cancel and crop buttons, built once at class load.
 */
public abstract class CropButtonContent {
    public static final ComposableBlock cancel;
    public static final ComposableBlock crop;

    static {
        cancel = new ComposableBlock(1493895420, ToolButtons.cancelButton, false);
        crop = new ComposableBlock(-1132017730, ToolButtons.cropButton, false);
    }
}
