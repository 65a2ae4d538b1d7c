/*
 * Keeps the state of a Retrier.retry call between steps in eight generic objects, a Serializable
 * and two ints. q stores the incoming result, sets the resumed flag in label and calls retry again
 * with two null arguments and itself.
 */
package app.media;

import java.io.Serializable;

public final class RetryContinuation extends n2.c_2 {
    public Object firstObject;
    public Object secondObject;
    public Object thirdObject;
    public Object fourthObject;
    public Serializable serializable;
    public Object fifthObject;
    public Object sixthObject;
    public Object seventhObject;
    public Object eighthObject;
    public int firstInt;
    public int secondInt;
    public Object result;
    public int label;
    public final Retrier owner;

    public RetryContinuation(Retrier owner, l2.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(null, null, this);
    }
}
