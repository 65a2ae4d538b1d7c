package app.media;

import lambdas.ComposableBlock;

/**
 * Six shared blocks, one per tool button: stop, share, open, copy, licence and done. All are built
 * once at class load, and each passes false as the third argument.
 */
public abstract class ConfigKeys {
    public static final ComposableBlock keyOne;
    public static final ComposableBlock keyTwo;
    public static final ComposableBlock keyThree;
    public static final ComposableBlock keyFour;
    public static final ComposableBlock keyFive;
    public static final ComposableBlock keySix;

    static {
        ToolButtons toolButtons = ToolButtons.stopButton;
        keyOne = new ComposableBlock(2089499475, toolButtons, false);
        ToolButtons toolButtons2 = ToolButtons.shareButton;
        keyTwo = new ComposableBlock(-597153056, toolButtons2, false);
        ToolButtons toolButtons3 = ToolButtons.openButton;
        keyThree = new ComposableBlock(-1211046882, toolButtons3, false);
        ToolButtons toolButtons4 = ToolButtons.copyButton;
        keyFour = new ComposableBlock(-435555705, toolButtons4, false);
        ToolButtons toolButtons5 = ToolButtons.licenceButton;
        keyFive = new ComposableBlock(-77161034, toolButtons5, false);
        ToolButtons toolButtons6 = ToolButtons.doneButton;
        keySix = new ComposableBlock(-1012863526, toolButtons6, false);
    }
}
