/* Stand-in for kotlin.jvm.internal.Lambda. */
package runtime;

public abstract class Task extends kotlin.jvm.internal.Lambda<Object> {
    public Task(int arity) {
        super(arity);
    }
}
