/*
 * Supplies a RecyclerView with notification rows and, optionally, loading rows at the end. Each
 * notification is wrapped in an Item, and the ordinal of the item's type is used as the view type.
 * onCreateViewHolder turns that ordinal back into a layout. onBindViewHolder fills a notification
 * row with its highlighted text, relative time, seen or unseen background and avatar. Callers
 * change the list through addNotifications, addProgress, removeProgress and clear, and each of
 * these redraws the whole list. Tapping a row starts the screen the notification supplies and
 * records the click.
 */
package com.norsavia.android.ui.adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;
import com.norsavia.android.data.models.Notification;
import com.norsavia.android.data.models.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.utils.CircleTransform;
import com.bumptech.glide.Glide;
import android.text.format.DateUtils;
import com.amulyakhare.textdrawable.TextDrawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;

public class ActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final Context context;
  private final TextDrawable.IBuilder avatarBuilder;
  private final List<Item> items;
  private final RootTracker tracker;

  public ActivityAdapter(Context context, List<Notification> notifications, RootTracker tracker) {
    // Builds round drawables with bold text for users without an avatar; it is created once and
    // reused for every row.
    this.avatarBuilder = TextDrawable.builder().beginConfig().bold().endConfig().round();
    this.context = context;
    this.tracker = tracker;
    // The adapter owns this ArrayList of wrappers, so later changes to the caller's list do not
    // show up here.
    items = toItems(notifications);
  }

  private List<Item> toItems(List<Notification> notifications) {
    List<Item> items = new ArrayList<>();
    for (Notification notification : notifications) {
      items.add(new NotificationItem(notification));
    }

    return items;
  }

  /**
   * Each call appends one more loading row; removeProgress drops all of them at once.
   */
  public void addProgress() {
    items.add(new ProgressItem());
    notifyDataSetChanged();
  }

  public void removeProgress() {
    // Removing through the iterator avoids a ConcurrentModificationException and drops every
    // progress row, wherever it sits in the list.
    Iterator<Item> iterator = items.listIterator();
    while (iterator.hasNext()) {
      Item item = iterator.next();
      if (item.getType() == NotificationItemType.PROGRESS) {
        iterator.remove();
      }
    }

    notifyDataSetChanged();
  }

  public void addNotifications(List<Notification> notifications) {
    items.addAll(toItems(notifications));
    notifyDataSetChanged();
  }

  public void clear() {
    items.clear();
    notifyDataSetChanged();
  }

  @Override public int getItemViewType(int position) {
    Item item = items.get(position);
    // The ordinal is the view type, and onCreateViewHolder reads it back through the same enum, so
    // the two stay in step.
    return item.getType().ordinal();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType comes from getItemViewType, so it is an ordinal and indexes the cached values array
    // directly.
    switch (NotificationItemType.values[viewType]) {
      case NOTIFICATION:
        return new NotificationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false));
      case PROGRESS:
        return new ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false));
      default:
        throw new IllegalStateException("No item type: " + viewType);
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Item item = items.get(position);
    // Progress rows have nothing to fill; only notification rows are bound.
    if (item.getType() == NotificationItemType.NOTIFICATION) {
      NotificationHolder notificationHolder = (NotificationHolder) holder;
      Notification notification = ((NotificationItem) item).getNotification();

      bindTitle(notificationHolder.title, notification);
      // createdAt is in seconds. The cast applies before the multiplication, so 1,700,000,000 s
      // becomes 1,700,000,000,000 ms in long arithmetic instead of wrapping around as an int.
      notificationHolder.time.setText(DateUtils.getRelativeTimeSpanString((long) notification.createdAt() * 1000));
      // Holders are recycled, so the listener is replaced on each bind, and its lambda captures
      // this row's notification.
      notificationHolder.rootView.setOnClickListener(v -> onNotificationClick(this, notification, v));
      // The background is set on every bind so that a recycled row does not keep the previous
      // row's seen state.
      notificationHolder.rootView.setBackgroundResource(notification.isSeen() ? R.drawable.bg_notification_seen : R.drawable.bg_notification_unseen);
      if (notification.shouldDisplayUserImage() && notification.getRelevantUser() != null) {
        User user = notification.getRelevantUser();
        boolean hasAvatar = user.hasAvatar();
        notificationHolder.authorImage.setBackgroundResource(R.drawable.bg_notification_avatar);
        if (hasAvatar) {
          // Loads the remote avatar, shows the placeholder until it arrives, and crops the image
          // to a circle.
          Glide.with(context)
              .load(user.avatarUrl())
              .placeholder(R.drawable.bg_notification_avatar)
              .transform(new CircleTransform(context))
              .into(notificationHolder.authorImage);
        } else {
          // Without an avatar, the row shows a round drawable with the user's initials on the
          // default user colour.
          notificationHolder.authorImage.setImageDrawable(avatarBuilder.build(user.getInitials(), ContextCompat.getColor(context, R.color.default_user_background)));
        }
      } else {
        // The image is cleared so that a recycled holder does not keep showing the previous row's
        // avatar.
        notificationHolder.authorImage.setBackgroundResource(R.drawable.bg_notification_avatar);
        notificationHolder.authorImage.setImageDrawable(null);
      }
    }
  }

  public static void onNotificationClick(ActivityAdapter adapter, Notification notification, View v) {
    // A null intent means this notification type has no screen to open, so the click is neither
    // tracked nor acted on.
    Intent intent = notification.getIntentByNotificationType(adapter.context);
    if (intent != null) {
      adapter.tracker.trackUserActivityClick(notification.type());
      adapter.context.startActivity(intent);
    }
  }

  private void bindTitle(TextView title, Notification notification) {
    // appText holds HTML. fromHtml strips the markup, and trim removes leading whitespace so that
    // the startsWith checks below can match a name at the very start.
    String text = Html.fromHtml(notification.appText()).toString().trim();
    SpannableStringBuilder sb = new SpannableStringBuilder(text);
    User relevantUser = notification.getRelevantUser();
    // The colour covers the whole text by default; a matching name narrows it.
    int spanEnd = text.length();

    // Highlight only the leading user name when the text starts with it.
    if (relevantUser != null) {
      // The login is tried before the display name. For example, the text "anna liked your photo"
      // with login "anna" gives spanEnd 4. With no user or no match, the whole text is coloured.
      if (!TextUtils.isEmpty(relevantUser.login()) && text.startsWith(relevantUser.login())) {
        spanEnd = relevantUser.login().length();
      } else if (!TextUtils.isEmpty(relevantUser.displayName()) && text.startsWith(relevantUser.displayName())) {
        spanEnd = relevantUser.displayName().length();
      }
    }

    // EXCLUSIVE_INCLUSIVE means text inserted at the end of the span takes the colour, but text
    // inserted before its start does not.
    sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.notification_user_name)), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    title.setText(sb);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public static class ProgressHolder extends RecyclerView.ViewHolder {
    public ProgressHolder(View itemView) {
      super(itemView);
    }
  }

  public static class NotificationHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.notification_cog) ImageView authorImage;
    @BindView(R.id.notification_text) TextView title;
    @BindView(R.id.notification_time) TextView time;
    /**
     * The row's root view, which receives the click listener and the seen or unseen background.
     */
    View rootView;

    public NotificationHolder(View itemView) {
      super(itemView);
      this.rootView = itemView;
      ButterKnife.bind(this, itemView);
    }
  }

  static class NotificationItem extends Item {
    private final Notification notification;

    public NotificationItem(Notification notification) {
      this.notification = notification;
    }

    @Override NotificationItemType getType() {
      return NotificationItemType.NOTIFICATION;
    }

    public Notification getNotification() {
      return notification;
    }
  }

  static class ProgressItem extends Item {
    private ProgressItem() {
    }

    @Override NotificationItemType getType() {
      return NotificationItemType.PROGRESS;
    }
  }

  abstract static class Item {
    /**
     * The private constructor lets only classes nested in this adapter extend Item.
     */
    private Item() {
    }

    abstract NotificationItemType getType();
  }

  enum NotificationItemType {
    NOTIFICATION, PROGRESS;

    /**
     * values() returns a new array on each call, so one copy is cached for the lookups in
     * onCreateViewHolder.
     */
    public static final NotificationItemType[] values = NotificationItemType.values();
  }
}
