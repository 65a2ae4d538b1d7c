package app.media;

import lambdas.ComposableBlock;

/**
 * Six shared blocks, one per tool button: stop, share, open, copy, licence and done. All are built
 * once at class load, and each passes false as the third argument.
 */
public abstract class ToolButtonContent {
    public static final ComposableBlock stop;
    public static final ComposableBlock share;
    public static final ComposableBlock open;
    public static final ComposableBlock copy;
    public static final ComposableBlock licence;
    public static final ComposableBlock done;

    static {
        stop = new ComposableBlock(2089499475, ToolButtons.stopButton, false);
        share = new ComposableBlock(-597153056, ToolButtons.shareButton, false);
        open = new ComposableBlock(-1211046882, ToolButtons.openButton, false);
        copy = new ComposableBlock(-435555705, ToolButtons.copyButton, false);
        licence = new ComposableBlock(-77161034, ToolButtons.licenceButton, false);
        done = new ComposableBlock(-1012863526, ToolButtons.doneButton, false);
    }
}
