/* Stand-in for a media3 Transformer event payload (a type only); only dead code names it, nothing runs it. */
package transform;

public class EventData {
}
