/*
 * Adapts a list of PayTopType entries into expandable RecyclerView rows. Each row has a header
 * with an icon and a name. When the entry is marked to show children and has any, a container
 * below it holds one account or channel row per ChargeAccount. An unfolded tablet outside the wide
 * layout gets tablet layouts, a tablet row background and a script-recoloured HTML title; other
 * devices get the standard child layouts. Header clicks report the bound position through
 * ItemListener.onItemClick, and child clicks report the holder's current adapter position plus the
 * child index through onChildClick.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alpha.common.widget.DisableClickWebView;
import com.alpha.origin.entity.charge.ChargeAccount;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ChargeListAdapter extends BaseListAdapter<PayTopType, ChargeViewHolder> implements View.OnClickListener {
    /**
     * Set once in the constructor; together with the tablet and fold checks it chooses between the
     * standard and tablet layouts.
     */
    private final boolean isWideLayout;
    /**
     * Receives header and child clicks; it stays null until setListener is called.
     */
    private ItemListener listener;

    public ChargeListAdapter(boolean isWideScreen) {
        super();
        // Must be set before the adapter is attached, because RecyclerView rejects this change
        // once observers are registered; the ids come from getItemId.
        setHasStableIds(true);
        this.isWideLayout = isWideScreen;
    }

    /**
     * Builds one account row for the child at groupPosition, which is the child's index in the
     * list, and wires its click to onAccountClick with the owning holder.
     */
    private View createAccountItemView(Context context, final int groupPosition, ChargeAccount childList, ChargeViewHolder con, boolean isLastChild) {
        View itemView;
        // Only a tablet that is neither folded nor in the wide layout gets the tablet layout;
        // every other case, phones included, uses the standard one.
        if (DeviceUtils2.isTablet(context)) {
            if (DeviceUtils2.isFolded(context)) {
                itemView = LayoutInflater.from(context).inflate(LayoutResIds.accountItem, null, false);
            } else if (isWideLayout) {
                itemView = LayoutInflater.from(context).inflate(LayoutResIds.accountItem, null, false);
            } else {
                itemView = LayoutInflater.from(context).inflate(LayoutResIds.accountItemTablet, null, false);
            }
        } else {
            itemView = LayoutInflater.from(context).inflate(LayoutResIds.accountItem, null, false);
        }
        final ConstraintLayout container = (ConstraintLayout) itemView.findViewById(IdRes.accountContainer);
        ImageView iconView = itemView.findViewById(IdRes.accountIcon);
        TextView bankNameView = itemView.findViewById(IdRes.bankName);
        TextView accountNameView = itemView.findViewById(IdRes.accountName);
        DisableClickWebView channelTitleView = (DisableClickWebView) itemView.findViewById(IdRes.accountChannelTitle);
        ImageView arrowView = itemView.findViewById(IdRes.itemArrow);
        // Uses the same condition as the layout choice, so only tablet-layout account rows get
        // this background; channel rows never set it.
        if (DeviceUtils2.isTablet(context) && !DeviceUtils2.isFolded(context) && !isWideLayout) {
            container.setBackgroundResource(ColorRes.tabletItemBackground);
        }
        // The last child hides its arrow, and every other child shows it.
        ViewAnimUtils.setVisibleOrGone(arrowView, !isLastChild);
        final ChargeViewHolder finalConvertView = con;
        // The holder is captured instead of a position, so getAdapterPosition is read when the
        // click happens and reflects any moves made since binding.
        container.setOnClickListener((view) -> onAccountClick(finalConvertView, groupPosition, view));
        bankNameView.setText(childList.getBankName());
        accountNameView.setText(childList.getAccountName());
        // Without a channel title the web view is left unloaded.
        if (!TextUtils.isEmpty(childList.getChannelTitle())) {
            loadHtmlInto(context, channelTitleView, childList.getChannelTitle());
        }
        ImageLoader.load(iconView, childList.getAccountIcon(), ColorRes.iconPlaceholder, context);
        return itemView;
    }

    /**
     * Builds one channel row. Status "00" shows the channel name and channel icon. Any other
     * status, including null, shows the bank name (the channel name when it has none) and account icon.
     */
    private View createChannelItemView(Context context, final int groupPosition, ChargeAccount childList, ChargeViewHolder con, boolean isLastChild) {
        View itemView;
        // Follows the same layout rule as account rows: the tablet layout is used only for an
        // unfolded tablet outside the wide layout.
        if (DeviceUtils2.isTablet(context)) {
            if (DeviceUtils2.isFolded(context)) {
                itemView = LayoutInflater.from(context).inflate(LayoutResIds.channelItem, null, false);
            } else if (isWideLayout) {
                itemView = LayoutInflater.from(context).inflate(LayoutResIds.channelItem, null, false);
            } else {
                itemView = LayoutInflater.from(context).inflate(LayoutResIds.channelItemTablet, null, false);
            }
        } else {
            itemView = LayoutInflater.from(context).inflate(LayoutResIds.channelItem, null, false);
        }
        final ConstraintLayout container = (ConstraintLayout) itemView.findViewById(IdRes.channelContainer);
        ImageView iconView = itemView.findViewById(IdRes.channelIcon);
        TextView channelNameView = itemView.findViewById(IdRes.channelName);
        DisableClickWebView channelTitleView = (DisableClickWebView) itemView.findViewById(IdRes.channelTitle);
        ImageView arrowView = itemView.findViewById(IdRes.itemArrow);
        ViewAnimUtils.setVisibleOrGone(arrowView, !isLastChild);
        final ChargeViewHolder finalConvertView = con;
        // Goes through onChannelClick, which forwards the same arguments as an account click, so
        // the listener gets no sign of which kind of row was tapped.
        container.setOnClickListener((view) -> onChannelClick(finalConvertView, groupPosition, view));
        if ("00".equals(childList.getOnOrOff())) {
            channelNameView.setText(childList.getChannelName());
            if (!TextUtils.isEmpty(childList.getChannelTitle())) {
                loadHtmlInto(context, channelTitleView, childList.getChannelTitle());
            }
            ViewAnimUtils.setVisibleOrGone(iconView, true);
            ImageLoader.load(iconView, childList.getChannelIcon(), ColorRes.iconPlaceholder, context);
        } else {
            channelNameView.setText(childList.getBankName() != null ? childList.getBankName() : childList.getChannelName());
            if (!TextUtils.isEmpty(childList.getChannelTitle())) {
                loadHtmlInto(context, channelTitleView, childList.getChannelTitle());
            }
            ViewAnimUtils.setVisibleOrGone(iconView, true);
            ImageLoader.load(iconView, childList.getAccountIcon(), ColorRes.iconPlaceholder, context);
        }
        return itemView;
    }

    /**
     * Appends one row per ChargeAccount to convertView in list order. An accountType of exactly
     * "0" builds an account row, and any other value, null included, builds a channel row. Does
     * nothing for a null or empty list; the caller clears the container first.
     */
    private void addChildItems(Context context, PayTopType payTopType, LinearLayout convertView, ChargeViewHolder con) {
        if (payTopType.getOnAndOffList() == null || payTopType.getOnAndOffList().size() == 0) {
            return;
        }
        int index = 0;
        for (ChargeAccount childList : payTopType.getOnAndOffList()) {
            // Whether a child is last is decided by equals against the final element, not by its
            // index.
            boolean isLastChild = childList.equals(payTopType.getOnAndOffList().get(payTopType.getOnAndOffList().size() - 1));
            if (isLastChild) {
                if ("0".equals(childList.getAccountType())) {
                    convertView.addView(createAccountItemView(context, index, childList, con, true));
                } else {
                    convertView.addView(createChannelItemView(context, index, childList, con, true));
                }
            } else {
                if ("0".equals(childList.getAccountType())) {
                    convertView.addView(createAccountItemView(context, index, childList, con, false));
                } else {
                    convertView.addView(createChannelItemView(context, index, childList, con, false));
                }
            }
            // index counts from 0 and becomes the child position reported on click; the third
            // child, for example, reports 2.
            index++;
        }
    }

    /**
     * Builds one span from two parts: index 0 of each array styles str with the title colour and
     * size, and index 1 styles upStr with the suffix colour and size.
     */
    private SpannableStringBuilder buildTitleSpan(Context context, String str, String upStr) {
        String[] strs = new String[]{str, upStr};
        int[] colorIds = new int[]{ColorRes.titleTextColor, ColorRes.suffixTextColor};
        int[] textSizes = new int[]{DimenRes.titleTextSize, DimenRes.suffixTextSize};
        ArrayList<TextItem> textItemList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            TextItem textItem = new TextItem();
            textItem.setStr(strs[i]);
            textItem.setTextSizeId(textSizes[i]);
            textItem.setTextColorId(colorIds[i]);
            textItemList.add(textItem);
        }
        return SpannableBuilder.build(textItemList, context);
    }

    /**
     * Parses the HTML with Jsoup and rewrites the sizing of images so they fit the web view width.
     */
    private String fitImagesInHtml(Context context, String htmlContent) {
        Document document = Jsoup.parse(htmlContent);
        if (document == null) {
            return htmlContent;
        }
        ArrayList<Element> selectorList = document.select("p:has(img)");
        if (selectorList != null) {
            for (Element divElement : selectorList) {
                // Replaces any inline style of each paragraph that holds an image, centring it.
                // Its max-width is the screen width in pixels, for example 1080px on a screen 1080
                // pixels wide.
                divElement.attr("style", "text-align:center");
                divElement.attr("max-width", ScreenUtils.getScreenWidth(context) + "px").attr("height", "auto");
            }
        }
        selectorList = document.select("img");
        if (selectorList != null) {
            for (Element imgElement : selectorList) {
                // Each img gets max-width 100% and an auto height, both as attributes and as an
                // inline style that replaces any earlier one, so it scales down and keeps its
                // aspect ratio.
                imgElement.attr("max-width", "100%").attr("height", "auto");
                imgElement.attr("style", "max-width:100%;height:auto");
            }
        }
        // Serialises the whole document, including the html, head and body wrappers that Jsoup
        // adds around a fragment.
        return document.toString();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadHtmlInto(final Context context, WebView webView, String html) {
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // JavaScript is needed because the page-finished hook below recolours the body through a
        // javascript: URL.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Returning true marks every long press as handled, so the web view's own long-press
        // behaviour never starts.
        webView.setOnLongClickListener((view) -> alwaysConsumeLongClick(view));
        // Only tablet-layout rows recolour the page: once loading finishes, a javascript: URL sets
        // white body text and a fixed background colour.
        if (DeviceUtils2.isTablet(context) && !DeviceUtils2.isFolded(context) && !isWideLayout) {
            WebViewClient client = new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\"); javascript:document.body.style.setProperty(\"background\", \"#242020\");");
                }
            };
            webView.setWebViewClient(client);
        }
        // From API 24 the mode flag is passed, since the one-argument fromHtml is deprecated
        // there. Both branches turn the HTML into a Spanned, take its string, run fitImagesInHtml
        // on it and load the result with no base URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webView.loadDataWithBaseURL(null, fitImagesInHtml(context, Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()), "text/html", "utf-8", null);
        } else {
            webView.loadDataWithBaseURL(null, fitImagesInHtml(context, Html.fromHtml(html).toString()), "text/html", "utf-8", null);
        }
    }

    private void onAccountClick(ChargeViewHolder con, int position, View view) {
        // position is the child index. The first argument is the holder's adapter position at
        // click time, which is NO_POSITION (-1) if the holder has been removed from the list.
        listener.onChildClick(con.getAdapterPosition(), position);
    }

    private void onChannelClick(ChargeViewHolder con, int position, View view) {
        listener.onChildClick(con.getAdapterPosition(), position);
    }

    @Override
    public void onClick(View view) {
        // The tag is the position stored in onBindViewHolder, unboxed back to an int.
        if (listener != null) listener.onItemClick((int) view.getTag());
    }

    @Override
    public void onBindViewHolder(@NonNull ChargeViewHolder holder, int position) {
        Context context = ViewHolderUtils.getContext(holder);
        PayTopType charge = getItem(position);
        // The tag carries this position to onClick, and the adapter itself handles clicks on every
        // header.
        holder.headerLayout.setTag(position);
        holder.headerLayout.setOnClickListener(this);
        ImageLoader.loadIcon(holder.iconView, charge.getPayTopTypeIcon(), context);
        // Entries with no children show the name plus a styled noChannelSuffix string instead of
        // the plain name.
        if (charge.getOnAndOffList() != null && charge.getOnAndOffList().size() > 0) {
            holder.nameView.setText(charge.getPayTopTypeName());
        } else {
            holder.nameView.setText(buildTitleSpan(context, charge.getPayTopTypeName(), context.getString(StringRes.noChannelSuffix)));
        }
        // Expanding needs both the isShowChild flag and a non-empty list; otherwise the row
        // collapses whatever the flag says.
        if (charge.isShowChild() && charge.getOnAndOffList() != null && charge.getOnAndOffList().size() > 0) {
            ViewAnimUtils.setVisibleOrGone(holder.childContainer, true);
            ViewAnimUtils.setVisibleOrGone(holder.childDivider, true);
            // Clearing first stops rows from piling up when a recycled holder is bound again.
            holder.childContainer.removeAllViews();
            addChildItems(context, charge, holder.childContainer, holder);
            // The arrow turns to 90 degrees when expanded and back to 0 when collapsed, and it
            // animates on every bind.
            holder.arrowView.animate().rotation(90).start();
        } else {
            holder.childContainer.removeAllViews();
            ViewAnimUtils.setVisibleOrGone(holder.childContainer, false);
            ViewAnimUtils.setVisibleOrGone(holder.childDivider, false);
            holder.arrowView.animate().rotation(0).start();
        }
    }

    @NonNull
    @Override
    public ChargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored. Folded or wide tablets use the wide layout, an unfolded tablet
        // outside the wide layout uses the tablet layout, and phones use the plain one.
        if (DeviceUtils2.isTablet(parent.getContext())) {
            if (DeviceUtils2.isFolded(parent.getContext())) {
                return new ChargeViewHolder(ViewAnimUtils.inflateView(LayoutResIds.chargeItemWide, parent));
            } else if (isWideLayout) {
                return new ChargeViewHolder(ViewAnimUtils.inflateView(LayoutResIds.chargeItemWide, parent));
            } else {
                return new ChargeViewHolder(ViewAnimUtils.inflateView(LayoutResIds.chargeItemTablet, parent));
            }
        } else {
            return new ChargeViewHolder(ViewAnimUtils.inflateView(LayoutResIds.chargeItem, parent));
        }
    }

    @Override
    public void onViewRecycled(@NonNull ChargeViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so with stable ids on, an item's id changes whenever it moves.
        return position;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick receives a header's bound position; onChildClick receives the row's adapter
     * position and the child's index within that row.
     */
    public interface ItemListener {
        void onItemClick(int position);

        void onChildClick(int adapterPos, int childPos);
    }

    private static boolean alwaysConsumeLongClick(View view) {
        return true;
    }
}
