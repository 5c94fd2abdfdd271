package flexresult;

import java.util.List;

/** What one measuring pass of the flex helper yields: the lines and the combined child state. */
public final class FlexLinesResult {
    public List flexLines;
    public int childState;
}
