/*
 * Holds typed references to a ticket-buying layout: a ConstraintLayout root with ten required
 * children, made up of three buttons, three linear layouts and four text views. inflate creates
 * the tree from a fixed layout resource and passes it to bind. bind resolves the ids one after
 * another and returns a fully populated instance, or throws naming the first id it could not find.
 * No child is optional, so a layout variant lacking any of these views cannot be bound.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pl.barcelona.R;

public final class BuyTicketsBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout buttonsRow;

  public final MaterialButton buyTicketButton;

  public final LinearLayout buyTicketLayout;

  public final MaterialButton buyVIPTicketButton;

  public final LinearLayout buyVIPTicketLayout;

  public final TextView fromText1;

  public final TextView fromText2;

  public final MaterialButton matchCenterButton;

  public final TextView ticketPrice;

  public final TextView ticketVIPPrice;

  /**
   * Returned by getRoot. There is no public field for the root, unlike some other bindings here.
   */
  private final ConstraintLayout rootView;

  private BuyTicketsBinding(ConstraintLayout rootView, LinearLayout buttonsRow,
      MaterialButton buyTicketButton, LinearLayout buyTicketLayout,
      MaterialButton buyVIPTicketButton, LinearLayout buyVIPTicketLayout, TextView fromText1,
      TextView fromText2, MaterialButton matchCenterButton, TextView ticketPrice,
      TextView ticketVIPPrice) {
    this.rootView = rootView;
    this.buttonsRow = buttonsRow;
    this.buyTicketButton = buyTicketButton;
    this.buyTicketLayout = buyTicketLayout;
    this.buyVIPTicketButton = buyVIPTicketButton;
    this.buyVIPTicketLayout = buyVIPTicketLayout;
    this.fromText1 = fromText1;
    this.fromText2 = fromText2;
    this.matchCenterButton = matchCenterButton;
    this.ticketPrice = ticketPrice;
    this.ticketVIPPrice = ticketVIPPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BuyTicketsBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static BuyTicketsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is given only so the inflater can create matching layout params. Attaching happens in
    // the next step, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131559015, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuyTicketsBinding bind(View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // On a lookup failure, the labelled block exits straight to the throw below with id still set
    // to the view that was not found. Views checked earlier have been found, and later ones are
    // never searched.
    missingId: {
      id = R.id.buttons_row;
      LinearLayout buttonsRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonsRow == null) {
        break missingId;
      }

      id = R.id.buy_ticket_button;
      // A view that exists under this id but is not a MaterialButton fails the cast with
      // ClassCastException, which bypasses the missing-view message.
      MaterialButton buyTicketButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyTicketButton == null) {
        break missingId;
      }

      id = R.id.buy_ticket_layout;
      LinearLayout buyTicketLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyTicketLayout == null) {
        break missingId;
      }

      id = R.id.buy_v_i_p_ticket_button;
      MaterialButton buyVIPTicketButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyVIPTicketButton == null) {
        break missingId;
      }

      id = R.id.buy_v_i_p_ticket_layout;
      LinearLayout buyVIPTicketLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyVIPTicketLayout == null) {
        break missingId;
      }

      id = R.id.from_text_1;
      TextView fromText1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fromText1 == null) {
        break missingId;
      }

      id = R.id.from_text_2;
      TextView fromText2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fromText2 == null) {
        break missingId;
      }

      id = R.id.match_center_button;
      MaterialButton matchCenterButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (matchCenterButton == null) {
        break missingId;
      }

      id = R.id.ticket_price;
      TextView ticketPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticket_v_i_p_price;
      TextView ticketVIPPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ticketVIPPrice == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a wrong root type is reported only after
      // all ten children have been found.
      return new BuyTicketsBinding((ConstraintLayout) rootView, buttonsRow, buyTicketButton,
          buyTicketLayout, buyVIPTicketButton, buyVIPTicketLayout, fromText1, fromText2,
          matchCenterButton, ticketPrice, ticketVIPPrice);
    }
    // getResourceName turns the numeric id into its full resource name for the message. An id
    // unknown to these resources would throw from here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
