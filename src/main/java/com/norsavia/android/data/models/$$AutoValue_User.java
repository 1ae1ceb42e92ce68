/*
 * Holds one immutable user profile of twelve values set once in the constructor: three primitives
 * (staff, id, newsletterStatus) and nine nullable references, none of which is checked. Accessors
 * whose JSON keys differ from their names carry @SerializedName, such as is_staff for staff and
 * avatar_url for avatarUrl. equals, hashCode and toString walk all twelve fields in the same
 * order. The nested Statistics value takes part through its own equals and hashCode, so two users
 * whose separately built Statistics hold equal counts still compare equal.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_User extends User {

  public $$AutoValue_User(
      final boolean staff,
      final @Nullable String facebook,
      final @Nullable String twitter,
      final @Nullable String login,
      final @Nullable String email,
      final int id,
      final @Nullable String description,
      final @Nullable String homepage,
      final @Nullable Statistics statistics,
      final boolean newsletterStatus,
      final @Nullable String avatarUrl,
      final @Nullable String displayName) {
    // Fields are stored as given, so a missing login, email or statistics stays null, and every
    // caller of those accessors must expect null.
    this.staff = staff;
    this.facebook = facebook;
    this.twitter = twitter;
    this.login = login;
    this.email = email;
    this.id = id;
    this.description = description;
    this.homepage = homepage;
    this.statistics = statistics;
    this.newsletterStatus = newsletterStatus;
    this.avatarUrl = avatarUrl;
    this.displayName = displayName;
  }

  private final boolean staff;
  private final @Nullable String facebook;
  private final @Nullable String twitter;
  private final @Nullable String login;
  private final @Nullable String email;
  private final int id;
  private final @Nullable String description;
  private final @Nullable String homepage;
  private final @Nullable Statistics statistics;
  private final boolean newsletterStatus;
  private final @Nullable String avatarUrl;
  private final @Nullable String displayName;

  @SerializedName("is_staff")
  @Override
  public boolean staff() {
    return staff;
  }

  @SerializedName("facebook_link")
  @Nullable
  @Override
  public String facebook() {
    return facebook;
  }

  @SerializedName("twitter_link")
  @Nullable
  @Override
  public String twitter() {
    return twitter;
  }

  @Nullable
  @Override
  public String login() {
    return login;
  }

  @Nullable
  @Override
  public String email() {
    return email;
  }

  @Override
  public int id() {
    return id;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public String homepage() {
    return homepage;
  }

  @Nullable
  @Override
  public Statistics statistics() {
    return statistics;
  }

  @SerializedName("newsletter_status")
  @Override
  public boolean newsletterStatus() {
    return newsletterStatus;
  }

  @Nullable
  @SerializedName("avatar_url")
  @Override
  public String avatarUrl() {
    return avatarUrl;
  }

  @Nullable
  @SerializedName("display_name")
  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public String toString() {
    // Prints every field, including email and both social links, and writes null for each absent
    // one.
    return "User{"
        + "staff=" + staff + ", "
        + "facebook=" + facebook + ", "
        + "twitter=" + twitter + ", "
        + "login=" + login + ", "
        + "email=" + email + ", "
        + "id=" + id + ", "
        + "description=" + description + ", "
        + "homepage=" + homepage + ", "
        + "statistics=" + statistics + ", "
        + "newsletterStatus=" + newsletterStatus + ", "
        + "avatarUrl=" + avatarUrl + ", "
        + "displayName=" + displayName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any User through its accessors. The booleans and id compare with ==, and each
    // nullable field matches only when both sides are null or equals returns true, so a null email
    // differs from an empty one.
    if (o instanceof User) {
      User that = (User) o;
      return (this.staff == that.staff())
           && ((this.facebook == null) ? (that.facebook() == null) : this.facebook.equals(that.facebook()))
           && ((this.twitter == null) ? (that.twitter() == null) : this.twitter.equals(that.twitter()))
           && ((this.login == null) ? (that.login() == null) : this.login.equals(that.login()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && (this.id == that.id())
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.homepage == null) ? (that.homepage() == null) : this.homepage.equals(that.homepage()))
           && ((this.statistics == null) ? (that.statistics() == null) : this.statistics.equals(that.statistics()))
           && (this.newsletterStatus == that.newsletterStatus())
           && ((this.avatarUrl == null) ? (that.avatarUrl() == null) : this.avatarUrl.equals(that.avatarUrl()))
           && ((this.displayName == null) ? (that.displayName() == null) : this.displayName.equals(that.displayName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Booleans fold in as 1231 or 1237, the values Boolean.hashCode uses, and each null reference
    // folds in as 0. A user who differs only in staff changes this one XOR, and every later
    // multiply spreads that change through the result.
    h ^= this.staff ? 1231 : 1237;
    h *= 1000003;
    h ^= (facebook == null) ? 0 : this.facebook.hashCode();
    h *= 1000003;
    h ^= (twitter == null) ? 0 : this.twitter.hashCode();
    h *= 1000003;
    h ^= (login == null) ? 0 : this.login.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    // id enters as its raw int, so id 7 XORs 7 into the running value at this step.
    h ^= this.id;
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (homepage == null) ? 0 : this.homepage.hashCode();
    h *= 1000003;
    h ^= (statistics == null) ? 0 : this.statistics.hashCode();
    h *= 1000003;
    h ^= this.newsletterStatus ? 1231 : 1237;
    h *= 1000003;
    h ^= (avatarUrl == null) ? 0 : this.avatarUrl.hashCode();
    h *= 1000003;
    h ^= (displayName == null) ? 0 : this.displayName.hashCode();
    return h;
  }

}
