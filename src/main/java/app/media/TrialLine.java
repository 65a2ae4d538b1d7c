package app.media;

/** The line under the header: the days left in the free trial, while the licence page reports one. */
public final class TrialLine {
    private TrialLine() {}

    public static void show(N.l_2 modifier, s0.q_2 fonts, B.u_2 composer, int changed) {
        composer.S(-1401234567);
        if (LicenceBridge.flag && LicenceBridge.isTrialActive() && "trial".equals(LicenceBridge.planType)) {
            z.e0_2.b(LicenceBridge.trialLabel(), modifier, AppColors.accent(false), x.b_2.l(12), null, null, fonts, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 1572864 | (changed & 0x70), 0, 130992);
        }
        composer.s(false);
    }
}
