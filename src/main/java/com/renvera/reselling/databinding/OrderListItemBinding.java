/*
 * Holds typed references to the views of the order_list_item layout, whose root is a CardView.
 * Either inflate overload creates the layout and hands its root to bind. bind looks up ten child
 * views by id in a fixed order and builds the object only when all of them are found; otherwise it
 * throws a NullPointerException naming the first missing id. The fields never change after
 * construction, so callers read them directly and use getRoot to place the card.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

public final class OrderListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addressDelivery;

  @NonNull
  public final View devider;

  @NonNull
  public final TextView livetracking;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final RecyclerView recyclerItemList;

  @NonNull
  public final TextView trackingId;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private OrderListItemBinding(@NonNull CardView rootView, @NonNull TextView addressDelivery,
      @NonNull View devider, @NonNull TextView livetracking, @NonNull TextView orderId,
      @NonNull TextView orderIdText, @NonNull RecyclerView recyclerItemList,
      @NonNull TextView trackingId, @NonNull View view, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.addressDelivery = addressDelivery;
    this.devider = devider;
    this.livetracking = livetracking;
    this.orderId = orderId;
    this.orderIdText = orderIdText;
    this.recyclerItemList = recyclerItemList;
    this.trackingId = trackingId;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent while still returning the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.order_list_item, parent, false);
    // Attaching is done here rather than by the inflater; parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the one not found;
    // for example, a missing tracking_id skips the last three lookups and the return, and the
    // message below names tracking_id.
    missingId: {
      id = R.id.address_delivery;
      TextView addressDelivery = rootView.findViewById(id);
      if (addressDelivery == null) {
        break missingId;
      }

      id = R.id.devider;
      View devider = rootView.findViewById(id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.livetracking;
      TextView livetracking = rootView.findViewById(id);
      if (livetracking == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_id_text;
      TextView orderIdText = rootView.findViewById(id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.recycler_item_list;
      RecyclerView recyclerItemList = rootView.findViewById(id);
      if (recyclerItemList == null) {
        break missingId;
      }

      id = R.id.tracking_id;
      TextView trackingId = rootView.findViewById(id);
      if (trackingId == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a missing id is reported before a
      // root that is not a CardView would throw ClassCastException.
      return new OrderListItemBinding((CardView) rootView, addressDelivery, devider, livetracking,
          orderId, orderIdText, recyclerItemList, trackingId, view, view1, view2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
