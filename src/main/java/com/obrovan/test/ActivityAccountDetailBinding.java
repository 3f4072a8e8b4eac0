/*
 * Holds the views of the account detail screen: a drawer layout around the content column with
 * back and menu buttons, a swipe-refresh layout around the list, and a drawer view. The inflate
 * methods inflate the layout detached, add it to a parent only when asked, and then call bind.
 * bind looks up the seven views by id in a fixed order and wraps them with the FrameLayout root.
 * Lookup stops at the first view not found and throws NullPointerException naming its resource id.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_account_detail.xml, looked up by id. */
public final class ActivityAccountDetailBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; the seven public fields are its descendants.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView backButton;

    /**
     * menuButton is declared as a TextView, not an ImageView like backButton, so the view with id
     * menu_button must be a TextView or a subclass.
     */
    @NonNull
    public final TextView menuButton;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout drawerView;

    private ActivityAccountDetailBinding(@NonNull FrameLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout contentLayout, @NonNull ImageView backButton, @NonNull TextView menuButton, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull FrameLayout drawerView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.drawerView = drawerView;
    }

    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself for bind; when attachToParent
        // is true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.activity_account_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAccountDetailBinding bind(@NonNull View view) {
        // id is set before each lookup, so after a break it holds the id of the view not found.
        int id = 0;
        missingId: {
            id = R.id.drawer_layout;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // and returns null when no view has the id.
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(view, id);
            if (drawerLayout == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.menu_button;
            TextView menuButton = ViewBindings.findChildViewById(view, id);
            if (menuButton == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.drawer_view;
            FrameLayout drawerView = ViewBindings.findChildViewById(view, id);
            if (drawerView == null) {
                break missingId;
            }
            // The layout root must be a FrameLayout; another root type fails this cast.
            return new ActivityAccountDetailBinding((FrameLayout) view, drawerLayout, contentLayout, backButton, menuButton, refreshLayout, recyclerView, drawerView);
        }
        // getResourceName gives the id's full resource name, so the message says which view the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
