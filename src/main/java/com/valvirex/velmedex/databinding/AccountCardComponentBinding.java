/*
 * Binds the account card layout: a MaterialCardView root holding title, description and
 * call-to-action texts. The inflate methods inflate the layout and pass its root to bind. bind
 * finds each text by id and stops with a NullPointerException naming the first missing one.
 * Otherwise it stores the root both as rootView and as card.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountCardComponentBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView cardDescription;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatTextView cardTitle;
    @NonNull
    public final AppCompatTextView callToAction;
    /**
     * Same object as card; returned by getRoot.
     */
    @NonNull
    private final MaterialCardView rootView;

    private AccountCardComponentBinding(
            @NonNull MaterialCardView rootView,
            @NonNull AppCompatTextView callToAction,
            @NonNull MaterialCardView card,
            @NonNull AppCompatTextView cardDescription,
            @NonNull AppCompatTextView cardTitle
    ) {
        this.rootView = rootView;
        this.callToAction = callToAction;
        this.card = card;
        this.cardDescription = cardDescription;
        this.cardTitle = cardTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountCardComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AccountCardComponentBinding inflateAndAttach(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root for bind; attaching is done
        // separately, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.account_card_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountCardComponentBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, and any null result breaks to the throw below with that
        // id. Lookups run in the order call to action, description, title, so when several views
        // are missing the message names the first of these.
        missingId: {
            id = R.id.card_call_to_action;
            AppCompatTextView callToAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (callToAction == null) {
                break missingId;
            }

            // If the root is not a MaterialCardView, this cast fails with ClassCastException
            // rather than the null message; it runs only after the call to action is found.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.card_description;
            AppCompatTextView cardDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (cardDescription == null) {
                break missingId;
            }

            id = R.id.card_title;
            AppCompatTextView cardTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            return new AccountCardComponentBinding(
                    (MaterialCardView) rootView,
                    callToAction,
                    card,
                    cardDescription,
                    cardTitle
            );
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }

  @NonNull
  public static AccountCardComponentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
