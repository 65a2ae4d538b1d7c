/*
 * Applies one user setting, chosen by class id: language, theme, calm mode, sounds or haptics.
 * Each branch except language updates the view model's in-memory value first, then stores it
 * through putSetting under its own key. The language branch instead hands a flag to applyArabic.
 */
package app.media;

public final class SettingsChangeHandler extends v2.i_2 implements u2.c_2 {
    public final int $r$classId;
    public final MainViewModel vm;

    public SettingsChangeHandler(MainViewModel viewModel, int i) {
        super(1);
        this.$r$classId = i;
        this.vm = viewModel;
    }

    @Override
    public final Object c(Object p) {
        // Ids 0 to 3 pick language, theme, calm and sounds; every other id is treated as the
        // haptics toggle.
        switch (this.$r$classId) {
            case 0:
                String it = (String) p;
                // Only the exact string ar turns Arabic on; any other string turns it off.
                this.vm.applyArabic(it.equals("ar"));
                return h2.j_2.a;
            case 1:
                String it2 = (String) p;
                MainViewModel viewModel = this.vm;
                viewModel.theme.setValue(it2);
                viewModel.putSetting("theme", it2);
                return h2.j_2.a;
            case 2:
                String it3 = (String) p;
                MainViewModel viewModel2 = this.vm;
                viewModel2.calmMode.setValue(it3);
                viewModel2.putSetting("calm", it3);
                return h2.j_2.a;
            case 3:
                Boolean it4 = (Boolean) p;
                // Unboxing here throws NullPointerException if the argument is null.
                boolean sounds = it4;
                MainViewModel viewModel3 = this.vm;
                viewModel3.setSoundsEnabled(it4);
                // Also copies the value into the static SoundPlayer flag, which is kept separately
                // from the view model's copy.
                SoundPlayer.soundsEnabled = sounds;
                viewModel3.putSetting("sounds", it4);
                return h2.j_2.a;
            default:
                Boolean it5 = (Boolean) p;
                boolean haptics = it5;
                MainViewModel viewModel4 = this.vm;
                viewModel4.setHapticsEnabled(it5);
                SoundPlayer.hapticsEnabled = haptics;
                viewModel4.putSetting("haptics", it5);
                return h2.j_2.a;
        }
    }
}
