/*
 * Resolves a Gson TypeAdapter for the app's model classes. create checks the requested raw type
 * against each model class in a fixed order and returns that class's static typeAdapter, built
 * from the same Gson instance. Types it does not recognise get null, so Gson moves on to its other
 * factories. The instance holds no state.
 */
package com.norsavia.android.utils;

import com.norsavia.android.data.models.Attachment;
import com.norsavia.android.data.models.Category;
import com.norsavia.android.data.models.Comment;
import com.norsavia.android.data.models.ContentItem;
import com.norsavia.android.data.models.CoverImage;
import com.norsavia.android.data.models.Experiment;
import com.norsavia.android.data.models.GalleryItem;
import com.norsavia.android.data.models.ImageInfo;
import com.norsavia.android.data.models.Notification;
import com.norsavia.android.data.models.NotificationFromPush;
import com.norsavia.android.data.models.NotificationsSettings;
import com.norsavia.android.data.models.Properties;
import com.norsavia.android.data.models.SharableUrls;
import com.norsavia.android.data.models.Source;
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.models.VideoAttachment;
import com.norsavia.android.data.models.VoteScore;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

final class AutoValueGson_AutoValueAdapterFactory extends AutoValueAdapterFactory {

    public AutoValueGson_AutoValueAdapterFactory() {
    }

    /**
     * The warning suppression covers the casts of each class's adapter to TypeAdapter<T>.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson,
            TypeToken<T> type) {

        // Generic parameters are dropped here, so only the class decides the match.
        Class<? super T> rawType = type.getRawType();

        // isAssignableFrom is true when rawType is the listed class or a subtype of it. The chain
        // stops at the first hit, so a type that extends two listed classes gets the adapter of
        // the earlier one. For example, a request for Comment fails the Attachment and Category
        // checks and returns Comment.typeAdapter(gson).
        if (Attachment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Attachment.typeAdapter(gson);
        } else if (Category.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Category.typeAdapter(gson);
        } else if (Comment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Comment.typeAdapter(gson);
        } else if (ContentItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ContentItem.typeAdapter(gson);
        } else if (CoverImage.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CoverImage.typeAdapter(gson);
        } else if (Experiment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Experiment.typeAdapter(gson);
        } else if (GalleryItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GalleryItem.typeAdapter(gson);
        } else if (ImageInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImageInfo.typeAdapter(gson);
        } else if (Notification.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Notification.typeAdapter(gson);
        } else if (NotificationFromPush.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NotificationFromPush.typeAdapter(gson);
        } else if (NotificationsSettings.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NotificationsSettings.typeAdapter(gson);
        } else if (Properties.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Properties.typeAdapter(gson);
        } else if (SharableUrls.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SharableUrls.typeAdapter(gson);
        } else if (Source.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Source.typeAdapter(gson);
        } else if (User.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) User.typeAdapter(gson);
        } else if (User.Statistics.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) User.Statistics.typeAdapter(gson);
        } else if (VideoAttachment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VideoAttachment.typeAdapter(gson);
        } else if (VoteScore.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VoteScore.typeAdapter(gson);
        }

        // Returning null is how a Gson TypeAdapterFactory declines a type, letting Gson ask the
        // next registered factory.
        return null;
    }
}
