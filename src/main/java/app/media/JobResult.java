/*
 * Immutable value type describing a finished job. It holds the output list, optional text, input
 * and output byte counts, and an optional notice. equals compares all five fields, hashCode mixes
 * them in the same order with multiplier 31, and toString lists them by name. The only constructor
 * sets notice to null, so every instance built here has no notice.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

import hashing.Hashes;
import runtime.Checks;
import uistate.Texts;

public final class JobResult {
    public final List outputs;
    public final String text;
    public final long inputBytes;
    public final long outputBytes;
    public final String notice;

    public JobResult(ArrayList outputList, String text, long inputBytes, long outputBytes) {
        // outputs is checked at construction, so hashCode can call outputs.hashCode without a null
        // test. text, by contrast, may be null.
        Checks.checkParam("outputs", outputList);
        this.outputs = outputList;
        this.text = text;
        this.inputBytes = inputBytes;
        this.outputBytes = outputBytes;
        // The notice still takes part in equals, hashCode and toString. Instances made here always
        // compare equal on it.
        this.notice = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JobResult)) {
            return false;
        }
        JobResult other = (JobResult) o;
        List otherOutputs = other.outputs;
        if (!Checks.areEqual(this.outputs, otherOutputs)) {
            return false;
        }
        if (!Checks.areEqual(text, other.text)) {
            return false;
        }
        if (inputBytes != other.inputBytes) {
            return false;
        }
        if (outputBytes != other.outputBytes) {
            return false;
        }
        if (!Checks.areEqual(notice, other.notice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as hash times 31 plus the field hash. The two longs go through
        // Hashes.mixLong, and a null text or notice contributes 0.
        int result = outputs.hashCode() * 31;
        String text = this.text;
        int withText = (result + (text == null ? 0 : text.hashCode())) * 31;
        int withInput = Hashes.mixLong(inputBytes, withText, 31);
        int withOutput = Hashes.mixLong(outputBytes, withInput, 31);
        String notice = this.notice;
        return withOutput + (notice != null ? notice.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Texts.join appends the notice and then the closing parenthesis, so a null notice is
        // included in the text.
        return Texts.join(new StringBuilder("JobResult(outputs=").append(outputs).append(", text=").append(text)
                .append(", inputBytes=").append(inputBytes).append(", outputBytes=").append(outputBytes).append(", notice="), notice, ")");
    }
}
