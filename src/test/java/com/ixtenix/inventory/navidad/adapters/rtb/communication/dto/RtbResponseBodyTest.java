/*
 * Builds response bids with a helper that leaves most fields empty and varies only the markup, id,
 * presence of targeting and creative type. The tests check which bid a seat picks as the winner
 * and that base64 markup is decoded. They also check that markup not taken as a creative keeps its
 * raw text under a default creative of the bid's type, and that the bid type adapter ignores case
 * and maps unknown names to MRAID.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.dsp.CreativeType;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import org.junit.Test;

public class RtbResponseBodyTest {
    /**
     * When targeted is true the targeting map holds a single hb_bidder entry; otherwise it is
     * null.
     */
    private static RtbResponseBody.SeatBid.Bid bid(String adm, String id, boolean targeted, CreativeType type) {
        RtbResponseBody.SeatBid.Bid.Ext.Prebid prebid = new RtbResponseBody.SeatBid.Bid.Ext.Prebid(
                new RtbResponseBody.SeatBid.Bid.Ext.Prebid.Cache(null, null, null), null,
                new RtbResponseBody.SeatBid.Bid.Ext.Prebid.Meta(""),
                targeted ? Collections.singletonMap("hb_bidder", (Object) "x") : null, type,
                new RtbResponseBody.SeatBid.Bid.Ext.Prebid.Video(0, null), null, null);
        RtbResponseBody.SeatBid.Bid.Ext ext = new RtbResponseBody.SeatBid.Bid.Ext(null, 0, 0, null, "", prebid);
        return new RtbResponseBody.SeatBid.Bid(adm, Collections.emptyList(), null, null, null, ext, 0, id, "", null, null, 0.0, null, 0, 0);
    }

    @Test
    public void theWinningBidIsTheLastOneWithTargeting() {
        // a and b have targeting and c has none, so b, the last targeted bid, wins even though c
        // comes after it.
        RtbResponseBody.SeatBid seatBid = new RtbResponseBody.SeatBid(Arrays.asList(
                bid(null, "a", true, CreativeType.MRAID), bid(null, "b", true, CreativeType.VAST), bid(null, "c", false, CreativeType.MRAID)), "seat");

        assertEquals("b", seatBid.getWinningBid().getId());
        // The seat's bid type follows the winner, VAST, not the first bid's MRAID.
        assertSame(CreativeType.VAST, seatBid.getBidType());
    }

    @Test
    public void aBase64MarkupIsDecoded() {
        // The markup is the base64 form of a small HTML fragment, and getAdCreative is expected to
        // return the decoded text.
        String adm = Base64.getEncoder().encodeToString("<b>hi</b>".getBytes(StandardCharsets.UTF_8));

        RtbResponseBody.SeatBid.Bid bid = bid(adm, "a", true, CreativeType.MRAID);

        assertEquals("<b>hi</b>", bid.getAdCreative());
    }

    @Test
    public void markupThatIsNoCreativeFallsBackToADefaultCreativeOfTheBidType() {
        RtbResponseBody.SeatBid.Bid bid = bid("<html></html>", "a", true, CreativeType.VAST);

        // Plain HTML is not taken as a creative, so the bid falls back to the default kind, which
        // keeps the markup unchanged as its creative.
        assertTrue(bid.getAdmDsp() instanceof DspCreative.Default);
        assertEquals("<html></html>", bid.getAdCreative());
        assertSame(CreativeType.VAST, bid.getAdmDsp().getType());
    }

    @Test
    public void bidTypesAreReadIgnoringCaseAndUnknownOnesAreMraid() {
        BidTypeAdapter adapter = new BidTypeAdapter();

        assertSame(CreativeType.VAST, adapter.fromJson("Vast"));
        // banner matches no known type name, so it reads as MRAID.
        assertSame(CreativeType.MRAID, adapter.fromJson("banner"));
    }
}
