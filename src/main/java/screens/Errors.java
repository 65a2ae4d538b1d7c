package screens;

import java.io.File;

import app.media.ComposeLambda;
import app.media.DialOptionHandler;
import app.media.MainViewModel;
import app.media.ScreenActions;

/** The crop screen and the dial, as the Java screens call them. */
public final class Errors {
    private Errors() {}

    /** The crop screen over the picture in file: Cancel calls onDismiss, Crop gives onCrop the frame. */
    public static void show(File file, boolean dark, ScreenActions onDismiss, DialOptionHandler onCrop, B.u_2 composer, int changed) {
        composer.T(-1209466311);
        ScreenPartsKt.CropScreen(file, dark, onDismiss, onCrop, composer.real, 0);
        B.z0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ComposeLambda(file, dark, onDismiss, onCrop, changed);
        }
    }

    /** The dial with its two rings, filling modifier. */
    public static void render(MainViewModel viewModel, boolean dark, boolean reduceMotion, N.l_2 modifier, B.u_2 composer, int changed) {
        ScreenPartsKt.Dial(viewModel, dark, reduceMotion, modifier.real, composer.real, 0);
    }
}
