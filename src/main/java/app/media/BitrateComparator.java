/*
 * Orders TextQuad entries by their first field read as a float, ascending, and on equal values
 * puts a non-"ads" fourth field ahead of an "ads" one.
 */
package app.media;

import java.util.Comparator;

import app.model2.TextQuad;

public final class BitrateComparator implements Comparator {
   public final int compare(Object firstObject, Object secondObject) {
      TextQuad left = (TextQuad)firstObject;
      TextQuad right = (TextQuad)secondObject;
      // Parsing makes "1.5" and "1.50" equal. A non-numeric first field throws
      // NumberFormatException, and a null one throws NullPointerException.
      int result = Float.compare(Float.parseFloat(left.first), Float.parseFloat(right.first));
      // on a tie an "ads" entry goes after one that is not
      if(result == 0) {
         // fourth must be non-null.
         boolean leftAds = left.fourth.equals("ads");
         boolean rightAds = right.fourth.equals("ads");
         if(leftAds != rightAds) {
            result = leftAds ? 1 : -1;
         }
      }

      return result;
   }
}
