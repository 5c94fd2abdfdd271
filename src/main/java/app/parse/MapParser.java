/*
 * Parses a delimited string into an immutable map from path keys to TokenType. parse joins its
 * arguments and calls parseSegment repeatedly. parseSegment reads one segment, records it and
 * recurses into nested segments, keeping the enclosing path on a stack. Keys are built from that
 * stack, so each key is the full path read backwards.
 */
package app.parse;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;

import java.util.ArrayDeque;

public abstract class MapParser {

    public static final Joiner joiner = Joiner.on("");

    /**
     *
     * @param charStack reversed segments of the current path
     * @param charSequence is opaque string
     * @param start segment start
     * @param builder is result structure builder
     * @return segment offset
     */
    public static int parseSegment(ArrayDeque<CharSequence> charStack, final String charSequence, final int start, final ImmutableMap.Builder<String, TokenType> builder) {
        int currentPos;
        char currentChar = 0;
        // A segment ends at the first ',', '?', '!', ':' or '&', or at the end of input. In that
        // last case currentChar is the final character read.
        for (currentPos=start; currentPos <charSequence.length(); currentPos++) {
            currentChar = charSequence.charAt(currentPos);
            if(currentChar == ','
                    || currentChar == '?' || currentChar == '!' || currentChar == ':' ||currentChar == '&')break;
        }
        // push current bare segment body
        final CharSequence subSequence = charSequence.subSequence(start, currentPos);
        final StringBuilder rev = new StringBuilder(subSequence);
        // Each segment is stored reversed and pushed on the front, so joining from the front
        // yields the whole path backwards: path a then b gives key "ba".
        charStack.push(rev.reverse());
        // end push

        if(currentChar == '?' || currentChar == '!' ||  currentChar == ':' || currentChar == ','){
            // Only ',', '?', '!' and ':' add an entry, and empty paths are skipped. ':' and ','
            // map to PRIVATE; '!' and '?' map to REGISTRY.
            final String fullVal = joiner.join(charStack);
            if (fullVal.length() > 0) {
                TokenType match = null;
                for (final TokenType tokenType : TokenType.values()) {
                    if (tokenType.openChar == currentChar || tokenType.closeChar == currentChar) {
                        match = tokenType;
                        break;
                    }
                }
                if (match == null) {
                    throw new IllegalArgumentException("No enum corresponding to given code: " + currentChar);
                }
                builder.put(fullVal, match);
            }
        }
        currentPos++;
        // '?' and ',' close the segment. Any other ending parses the following segments as
        // children until one is followed by '?' or ',', which closes this segment too. For "a:b,",
        // "a" is stored as PRIVATE, then child b ends at ',' and stores "ba" as PRIVATE.
        if (currentChar == '?' || currentChar == ',');
        else  {
            while (currentPos < charSequence.length() ){
                int aPos = parseSegment(charStack, charSequence, currentPos, builder);
                currentPos+=aPos;
                if (currentPos < charSequence.length() && (charSequence.charAt(currentPos) == '?'
                        || charSequence.charAt(currentPos) == ',')) {

                    currentPos++;
                    break;
                }
            }
        }
        charStack.pop();
        // The count includes the closing delimiter, or runs one past the end of input.
        return currentPos-start;
    }

    /**
     * Parses opaque string.
     *
     * @param charSequence string
     * @return inline map
     */
    public static ImmutableMap parse(final CharSequence ... charSequence) {
        final String inputString = MapParser.joiner.join(charSequence);
        final ImmutableMap.Builder<String, TokenType> builder = ImmutableMap.builder();
        int startPos = 0;
        final int length = inputString.length();
        while (startPos < length) {
            final ArrayDeque<CharSequence> charStack = Queues.newArrayDeque();
            final int segOffset = parseSegment(charStack, inputString, startPos, builder);
            startPos += segOffset;

        }

        // buildOrThrow rejects duplicate keys with an IllegalArgumentException, for example when
        // the same path appears twice.
        return builder.buildOrThrow();
    }

}
