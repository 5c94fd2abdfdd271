/*
 * Click listener for the cinema screen that sends one of two messages through the fragment. Type 0
 * sends a SwitchScreen message and every other type sends an Iap message. Each click builds a new
 * message from the fragment's builder.
 */
package app.cinema;

import Nd.s;

import android.view.View;

import com.ixtenix.felis.videogallery.jw.ui.screen.cinema.CinemaFragment;

import messaging.DefaultMessageBuilder;
import messaging.MessageBuilder;
import messaging.MessageType;

public final class CinemaClickHandler implements View.OnClickListener {
    /**
     * 0 selects SwitchScreen; any other value, negatives included, selects Iap.
     */
    public final int type;
    public final CinemaFragment fragment;

    public CinemaClickHandler(CinemaFragment cinemaFragment, int i) {
        this.type = i;
        this.fragment = cinemaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CinemaFragment cinemaFragment = this.fragment;
                s.f(cinemaFragment, "this$0");
                MessageBuilder messageBuilder = cinemaFragment.getMessageBuilder();
                MessageType messageType = MessageType.SwitchScreen;
                // The builder is cast to DefaultMessageBuilder, so any other MessageBuilder
                // implementation would throw ClassCastException on click.
                cinemaFragment.sendMessage(((DefaultMessageBuilder) messageBuilder).build(messageType));
                return;
            default:
                CinemaFragment cinemaFragment2 = this.fragment;
                s.f(cinemaFragment2, "this$0");
                MessageBuilder messageBuilder2 = cinemaFragment2.getMessageBuilder();
                MessageType messageType2 = MessageType.Iap;
                cinemaFragment2.sendMessage(((DefaultMessageBuilder) messageBuilder2).build(messageType2));
                return;
        }
    }
}
