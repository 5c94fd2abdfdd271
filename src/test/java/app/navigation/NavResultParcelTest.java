/*
 * Writes a NavResult into a Parcel, rewinds it and reads it back through NavArgsCreator, checking
 * that the result code and the bundle's entries survive the round trip.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavResultParcelTest {
    @Test
    public void aResultSurvivesTheParcelThatKeepsItAcrossRecreation() {
        Bundle data = new Bundle();
        data.putString("choice", "yes");
        Parcel parcel = Parcel.obtain();
        new NavResult(2, data).writeToParcel(parcel, 0);
        // Without rewinding, reading would start after the written data.
        parcel.setDataPosition(0);

        NavResult back = new NavArgsCreator().createFromParcel(parcel);
        parcel.recycle();

        assertEquals(2, back.resultCode);
        assertEquals("yes", back.data.getString("choice"));
    }
}
