/* Stand-in for androidx.activity's ActivityResultContracts.OpenMultipleDocuments (several files of any type). */
package contracts;

public final class ActivityContract extends androidx.activity.result.contract.ActivityResultContracts.OpenMultipleDocuments {
    public ActivityContract(int id) {
        super();
    }
}
