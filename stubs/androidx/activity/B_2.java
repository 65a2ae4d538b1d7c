/* Stand-in for androidx.activity.OnBackPressedDispatcher in the dead DR case 5 (a type only). */
package androidx.activity;

public class B_2 {
}
