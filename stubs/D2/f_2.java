/* Stand-in for kotlin.text.Regex (a field type only). */
package D2;

public final class f_2 {
}
