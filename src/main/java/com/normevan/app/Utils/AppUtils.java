/*
 * Static helpers for the app's screens: they hand mail and share text to other apps through
 * intents, copy text to the clipboard, test for a usable network transport, format ratings for
 * display, and wrap HTML fragments into a full right-to-left page for a WebView. The two mail
 * methods follow one path. An ACTION_SEND intent addressed to the SocialMediaUtils contact address
 * is first limited to a single mail package, and when that package cannot be started it is
 * reopened through the system chooser. The problem report adds device details and takes the app
 * version from getAppVersion, while the clipboard copy confirms itself through showToast. The
 * class keeps no state, so calls need no particular order, but every method that starts an
 * activity or shows a toast depends on the Context it is given.
 */
package com.normevan.app.Utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * Holds no fields, so each method works only from its arguments and the Context it receives, and
 * calls from different screens share nothing but the system services they look up. None of the
 * intents built here add FLAG_ACTIVITY_NEW_TASK, so the methods that call startActivity need a
 * Context that can start activities without it, such as an Activity.
 */
public class AppUtils {
    /**
     * Opens a prefilled problem-report email addressed to the contact address from
     * SocialMediaUtils. If the target mail app cannot be started, the message is offered to other
     * apps through the system chooser.
     */
    public static void sendProblemReport(Context context) {
        // The body is three label and value lines, then a blank line and a fixed closing line, so
        // the recipient sees device details before the user's own words. The values are the app
        // version from getAppVersion (for example "v1.2" when versionName is "1.2"),
        // Build.VERSION.RELEASE and Build.MODEL. The labels are fixed strings written as Unicode
        // escapes, and any edit must keep those escapes well formed or the text shows broken
        // characters.
        String message = "\u0625\u0635\u062f\u0627\u0631 \u0627\u0644\u062a\u0637\u0628\u064a\u0642: " + getAppVersion(context) +
                "\n\u0625\u0635\u062f\u0627\u0631 \u0627\u0644\u062c\u0647\u0627\u0632: " + Build.VERSION.RELEASE +
                "\n\u0646\u0645\u0648\u0630\u062c \u0627\u0644\u062c\u0647\u0627\u0632: " + Build.MODEL +
                "\n\n\u064a\u0631\u062c\u0649 \u0648\u0635\u0641 \u0627\u0644\u0645\u0634\u0643\u0644\u0629 \u0647\u0646\u0627...";

        // ACTION_SEND with the text/plain type is the pairing that mail and sharing apps register
        // for, so the same intent works for the restricted launch and for the chooser fallback.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // EXTRA_EMAIL must hold a String array even for one recipient, which is why the single
        // address is wrapped. The address is read from SocialMediaUtils on every call, so changing
        // it there reaches this method and sendFeedBack alike.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{SocialMediaUtils.getContactEmail(context)});
        // The subject is a fixed escaped string, unlike sendFeedBack, where the caller supplies
        // it.
        intent.putExtra(Intent.EXTRA_SUBJECT, "\u0627\u0644\u0625\u0628\u0644\u0627\u063a \u0639\u0646 \u0645\u0634\u0643\u0644\u0629 \u0641\u064a \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
        // The message built above becomes the editable body, so the user types below the device
        // details.
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // Restricting the intent to this one package skips the app chooser. If that package is
        // missing or disabled, startActivity throws ActivityNotFoundException and the catch below
        // offers other apps through the chooser.
        intent.setPackage("com.google.android.gm");
        // Only the first startActivity sits in the try, because that is the call that fails when
        // the restricted package is absent.
        try {
            // On success the mail app opens with recipient, subject and body filled, and the
            // method returns without showing the chooser.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // The package is cleared before the chooser is built. If it stayed set, the chooser
            // would again match only the missing package and would offer nothing to pick.
            intent.setPackage(null);
            // A null title lets the system use its default chooser heading. This second call is
            // outside any try, so if it fails the exception reaches the caller.
            context.startActivity(Intent.createChooser(intent, null));
        }

    }

    /**
     * Sets the text as the primary clip, replacing whatever the clipboard held, and confirms with
     * a short toast. The label "copied_text" is the clip's description label, which apps reading
     * the clip can see. It is not part of the pasted text.
     */
    public static void copyToClipboard(@NonNull Context context, @NonNull String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The ClipData is built before the null check. When no clipboard service is returned, it
        // is simply dropped.
        ClipData clip = ClipData.newPlainText("copied_text", text);
        // getSystemService can return null. In that case the method returns silently with no
        // toast, so the toast appears only after a clip has actually been set.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            // The confirmation goes through showToast, so this method must run on a thread with a
            // Looper, normally the main thread. The message is a fixed escaped string.
            showToast(context, "\u062a\u0645 \u0627\u0644\u0646\u0633\u062e");
        }
    }

    /**
     * Returns true when the current default network reports Wi-Fi, cellular or Ethernet as a
     * transport. It checks the transport only and never whether the network is validated, so a
     * joined Wi-Fi network with no route outside still gives true, while a network carrying none
     * of these three transports gives false. getActiveNetwork exists from API 23, and both calls
     * need the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isInternetAvailable(@NonNull Context context) {
        // A null ConnectivityManager skips straight to the final false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // The capabilities are fetched for whatever network is the default at this moment, so
            // the answer can change between two calls.
            NetworkCapabilities network = cm.getNetworkCapabilities(cm.getActiveNetwork());
            // Null capabilities, as for a network the system no longer knows, lead to the final
            // false rather than an exception.
            if (network != null) {
                // The three checks short-circuit in order. A network that is both Wi-Fi and
                // cellular stops at the first check, and the result is the same either way.
                return network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
            }
        }
        // Reached only when there is no ConnectivityManager or no capabilities, so "unknown" is
        // reported as "offline".
        return false;
    }

    /**
     * Drops the fraction for whole numbers and otherwise shows one decimal place. For example, 4.0
     * gives "4", 3.75 gives "3.8" and 4.25 gives "4.3". The whole-number test runs on the raw
     * value before any rounding, so 2.04 is not whole and prints "2.0", not "2".
     */
    public static String formatRating(double value) {
        // value % 1 is zero only when there is no fractional part. Negative whole values pass too,
        // so -2.0 prints "-2", and -0.0 also passes and prints "0". NaN and the infinities give
        // NaN here, fail the test, and go to the format branch, which prints "NaN" or "Infinity".
        if (value % 1 == 0) {
            // Casting to int removes the trailing ".0" that String.valueOf(double) would add, so
            // 5.0 prints "5" instead of "5.0".
            return String.valueOf((int) value);
        } else {
            // The %.1f pattern rounds half up on the exact stored value, so 3.75 becomes "3.8". No
            // Locale is passed, so the decimal separator follows the device's default locale, and
            // 3.75 shows as "3,8" in a locale that uses a comma.
            return String.format("%.1f", value);
        }
    }

    /**
     * Uses the same delivery path as sendProblemReport: the SocialMediaUtils contact address, the
     * one mail package first and the chooser as fallback. The subject and body are passed on
     * exactly as the caller gives them, with nothing added, so any device details the feedback
     * should carry must already be in the body.
     */
    public static void sendFeedBack(Context context, String subject, String body) {
        // A new intent is built on each call, so two feedback calls never share extras.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // As in sendProblemReport, the single recipient goes into a String array because
        // EXTRA_EMAIL expects one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{SocialMediaUtils.getContactEmail(context)});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // The package here is the same one sendProblemReport restricts to. Changing it in only one
        // method makes the two mail paths open different apps.
        intent.setPackage("com.google.android.gm");
        try {
            // A missing mail app falls back to the system chooser here as well.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // The package restriction is removed before falling back, for the same reason as in
            // sendProblemReport.
            intent.setPackage(null);
            // The fallback call is not guarded, so an exception from the chooser launch reaches
            // the caller.
            context.startActivity(Intent.createChooser(intent, null));
        }
    }

    /**
     * Reads the versionName of the app's own installed package and prefixes it with "v", so "1.2"
     * becomes "v1.2". Flags 0 asks for no extra PackageInfo sections, which keeps the lookup to
     * the basic fields needed here. Its only caller in this class is sendProblemReport.
     */
    private static String getAppVersion(@NonNull Context context) {
        try {
            // The lookup uses the running app's own package name, so NameNotFoundException comes
            // only from the package manager failing to find the app itself.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return "v" + pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The stack trace goes to the log, and control falls through to the fixed fallback
            // instead of returning from the catch.
            e.printStackTrace();
        }
        // The fallback is a fixed escaped string returned without the "v" prefix, so the report
        // shows it exactly as written in place of a version.
        return "\u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641";
    }

    /**
     * Shares the app's store listing URL as plain text with any app that handles ACTION_SEND,
     * through a chooser with a fixed title. Being private, it can be called only from inside
     * AppUtils.
     */
    private static void shareAppLink(@NonNull Context context) {
        // The package name is read at run time, so build variants with their own application id
        // each share their own listing.
        String packageName = context.getPackageName();
        // Built from the installed package name, so for com.normevan.app the text is the listing
        // URL ending in ?id=com.normevan.app. A build with a different application id links to
        // that id's listing.
        String playStoreUrl = "https://play.google.com/store/apps/details?id=" + packageName;

        // Unlike the mail methods, this intent has no recipient, no subject and no package
        // restriction, so any text-sharing app is a candidate.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The URL is the whole shared text, with nothing before or after it.
        intent.putExtra(Intent.EXTRA_TEXT, playStoreUrl);

        // Wrapping the intent in createChooser shows the picker every time, even if the user has
        // chosen a default app for sending text. There is no try here, so a failed launch throws
        // to the caller. The chooser title is a fixed escaped string.
        context.startActivity(Intent.createChooser(intent, "\u0645\u0634\u0627\u0631\u0643\u0629 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0639\u0628\u0631"));
    }

    /**
     * Wraps an HTML fragment in a complete right-to-left document whose head loads a script asset
     * and an inline stylesheet; dark chooses the dark palette. The fragment is concatenated as-is
     * between the body tags with no escaping, so it must already be markup, and a null fragment
     * becomes the literal text "null". The script and the "kufi" font are referenced by
     * android_asset file URLs, which load only when the WebView showing the page is allowed to
     * read the app's asset files.
     */
    public static String htmlContent(String html, boolean dark) {
        // Each branch carries its own full copy of the stylesheet, so a rule meant for both themes
        // has to be edited in both places.
        if (dark) {
            // The dark page sets the body background to #1a1a1a with white text and the asset font
            // "kufi", with sans-serif as the fallback. The universal rule sets rtl on every
            // element, not just the root. In .fr-video.fr-rv, height 0 with padding-bottom 56.25%
            // (9 divided by 16) makes the box follow a 16:9 shape from the containing width, plus
            // 30px of top padding; at 320px wide that is 180 + 30 = 210px, and the absolutely
            // placed iframe fills it. Inline images with 5px side margins get max-width calc(100%
            // - 10px), so at 300px they cap at 290px. Heading borders use #1682e7f2, whose last
            // pair f2 is alpha, about 95% opaque. Compared with the light page, the rounded-image
            // radius here is 15px and the rounded table controls are 10px.
            return "<html dir='rtl'>" +
                    "<head>" +
                     "<script async src=\"file:///android_asset/platform.js\" charset=\"UTF-8\"></script>\n"+
                    "   <style>\n" +
                    "      @font-face {\n" +
                    "        font-family: \"kufi\";\n" +
                    "        src: url(\"file:///android_asset/arabic_kufi.ttf\");\n" +
                    "      }\n" +
                    "      * {\n" +
                    "        direction: rtl;\n" +
                    "      }\n" +
                    "      body {\n" +
                    "        background-color: #1a1a1a;\n" +
                    "        color: white;\n" +
                    "        font-family: \"kufi\", sans-serif;\n" +
                    "        padding: 5px;\n" +
                    "      }\n" +
                    "      .fr-highlight-change,\n" +
                    "      .fr-highlight-change > img,\n" +
                    "      .fr-highlight-change > .fr-video > video,\n" +
                    "      .fr-highlight-change > .fr-video > embed,\n" +
                    "      .fr-highlight-change > .fr-video > iframe,\n" +
                    "      .fr-highlight-change\n" +
                    "        > .fr-embedly\n" +
                    "        > .embedly-card\n" +
                    "        > .embedly-card-hug\n" +
                    "        > iframe,\n" +
                    "      .fr-highlight-change > p,\n" +
                    "      .fr-highlight-change > span:not(.fr-tracking-deleted) {\n" +
                    "        background-color: #f3eec3;\n" +
                    "        opacity: 0.5;\n" +
                    "      }\n" +
                    "      img.fr-rounded,\n" +
                    "      .fr-img-caption.fr-rounded img {\n" +
                    "        border-radius: 15px;\n" +
                    "        -moz-border-radius: 15px;\n" +
                    "        -webkit-border-radius: 15px;\n" +
                    "        -moz-background-clip: padding;\n" +
                    "        -webkit-background-clip: padding-box;\n" +
                    "        background-clip: padding-box;\n" +
                    "      }\n" +
                    "      img.fr-shadow,\n" +
                    "      .fr-img-caption.fr-shadow img {\n" +
                    "        -webkit-box-shadow: 10px 10px 5px 0px #cccccc;\n" +
                    "        -moz-box-shadow: 10px 10px 5px 0px #cccccc;\n" +
                    "        box-shadow: 10px 10px 5px 0px #cccccc;\n" +
                    "      }\n" +
                    "      img.fr-bordered,\n" +
                    "      .fr-img-caption.fr-bordered img {\n" +
                    "          border: solid 2px #2abbff;\n" +
                    "      }\n" +
                    "      img.fr-bordered {\n" +
                    "        -webkit-box-sizing: content-box;\n" +
                    "        -moz-box-sizing: content-box;\n" +
                    "        box-sizing: content-box;\n" +
                    "      }\n" +
                    "      .fr-img-caption.fr-bordered img {\n" +
                    "        -webkit-box-sizing: border-box;\n" +
                    "        -moz-box-sizing: border-box;\n" +
                    "        box-sizing: border-box;\n" +
                    "      }\n" +
                    "\n" +
                    "      span[style~=\"color:\"] a {\n" +
                    "        color: inherit;\n" +
                    "      }\n" +
                    "      strong {\n" +
                    "        font-weight: 700;\n" +
                    "      }\n" +
                    "      table[border=\"0\"] td:not([class]),\n" +
                    "      table[border=\"0\"] th:not([class]),\n" +
                    "      table[border=\"0\"] td[class=\"\"],\n" +
                    "      table[border=\"0\"] th[class=\"\"] {\n" +
                    "        border-width: 0px;\n" +
                    "      }\n" +
                    "      table {\n" +
                    "        border: none;\n" +
                    "        border-collapse: collapse;\n" +
                    "        empty-cells: show;\n" +
                    "        max-width: 100%;\n" +
                    "      }\n" +
                    "      table td {\n" +
                    "        min-width: 5px;\n" +
                    "      }\n" +
                    "      table.fr-dashed-borders td,\n" +
                    "      table.fr-dashed-borders th {\n" +
                    "        border-style: dashed;\n" +
                    "      }\n" +
                    "      table.fr-alternate-rows tbody tr:nth-child(2n) {\n" +
                    "        background: whitesmoke;\n" +
                    "      }\n" +
                    "      table td,\n" +
                    "      table th {\n" +
                    "        border: 1px solid #ddd;\n" +
                    "      }\n" +
                    "      table td:empty,\n" +
                    "      table th:empty {\n" +
                    "        height: 20px;\n" +
                    "      }\n" +
                    "      table td.fr-highlighted,\n" +
                    "      table th.fr-highlighted {\n" +
                    "        border: 1px double red;\n" +
                    "      }\n" +
                    "      table td.fr-thick,\n" +
                    "      table th.fr-thick {\n" +
                    "        border-width: 2px;\n" +
                    "      }\n" +
                    "      table th {\n" +
                    "        background: #ececec;\n" +
                    "      }\n" +
                    "      table tfoot td {\n" +
                    "        background: #ececec;\n" +
                    "      }\n" +
                    "      table hr {\n" +
                    "        clear: both;\n" +
                    "        user-select: none;\n" +
                    "        -o-user-select: none;\n" +
                    "        -moz-user-select: none;\n" +
                    "        -khtml-user-select: none;\n" +
                    "        -webkit-user-select: none;\n" +
                    "        -ms-user-select: none;\n" +
                    "        break-after: always;\n" +
                    "        page-break-after: always;\n" +
                    "      }\n" +
                    "      table .fr-file {\n" +
                    "        position: relative;\n" +
                    "      }\n" +
                    "      table .fr-file::after {\n" +
                    "        position: relative;\n" +
                    "        content: \"\\1F4CE\";\n" +
                    "        font-weight: normal;\n" +
                    "      }\n" +
                    "      table pre {\n" +
                    "        white-space: pre-wrap;\n" +
                    "        word-wrap: break-word;\n" +
                    "        overflow: visible;\n" +
                    "      }\n" +
                    "      body[dir=\"rtl\"] blockquote {\n" +
                    "        border-left: none;\n" +
                    "        border-right: solid 2px #5e35b1;\n" +
                    "        margin-right: 0;\n" +
                    "        padding-right: 5px;\n" +
                    "        padding-left: 0;\n" +
                    "      }\n" +
                    "      body[dir=\"rtl\"] blockquote blockquote {\n" +
                    "        border-color: #00bcd4;\n" +
                    "      }\n" +
                    "      body[dir=\"rtl\"] blockquote blockquote blockquote {\n" +
                    "        border-color: #43a047;\n" +
                    "      }\n" +
                    "      body blockquote {\n" +
                    "        border-left: solid 2px #5e35b1;\n" +
                    "        margin-left: 0;\n" +
                    "        padding-left: 5px;\n" +
                    "        color: #5e35b1;\n" +
                    "      }\n" +
                    "      body blockquote blockquote {\n" +
                    "        border-color: #00bcd4;\n" +
                    "        color: #00bcd4;\n" +
                    "      }\n" +
                    "      body blockquote blockquote blockquote {\n" +
                    "        border-color: #43a047;\n" +
                    "        color: #43a047;\n" +
                    "      }\n" +
                    "      span.fr-emoticon {\n" +
                    "        font-weight: normal;\n" +
                    "        font-family: \"Apple Color Emoji\", \"Segoe UI Emoji\", \"NotoColorEmoji\",\n" +
                    "          \"Segoe UI Symbol\", \"Android Emoji\", \"EmojiSymbols\";\n" +
                    "        display: inline;\n" +
                    "        line-height: 0;\n" +
                    "      }\n" +
                    "      span.fr-emoticon.fr-emoticon-img {\n" +
                    "        background-repeat: no-repeat !important;\n" +
                    "        font-size: inherit;\n" +
                    "        height: 1em;\n" +
                    "        width: 1em;\n" +
                    "        min-height: 20px;\n" +
                    "        min-width: 20px;\n" +
                    "        display: inline-block;\n" +
                    "        margin: -0.1em 0.1em 0.1em;\n" +
                    "        line-height: 1;\n" +
                    "        vertical-align: middle;\n" +
                    "      }\n" +
                    "      table .fr-text-gray {\n" +
                    "        color: #aaa !important;\n" +
                    "      }\n" +
                    "      table .fr-text-bordered {\n" +
                    "        border-top: solid 1px #222;\n" +
                    "        border-bottom: solid 1px #222;\n" +
                    "        padding: 10px 0;\n" +
                    "      }\n" +
                    "      table .fr-text-spaced {\n" +
                    "        letter-spacing: 1px;\n" +
                    "      }\n" +
                    "      table .fr-text-uppercase {\n" +
                    "        text-transform: uppercase;\n" +
                    "      }\n" +
                    "      table .fr-class-highlighted {\n" +
                    "        background-color: #ffff00;\n" +
                    "      }\n" +
                    "      table .fr-class-code {\n" +
                    "        border-color: #cccccc;\n" +
                    "        border-radius: 2px;\n" +
                    "        -moz-border-radius: 2px;\n" +
                    "        -webkit-border-radius: 2px;\n" +
                    "        -moz-background-clip: padding;\n" +
                    "        -webkit-background-clip: padding-box;\n" +
                    "        background-clip: padding-box;\n" +
                    "        background: #f5f5f5;\n" +
                    "        padding: 10px;\n" +
                    "        font-family: \"Courier New\", Courier, monospace;\n" +
                    "      }\n" +
                    "      table .fr-class-transparency {\n" +
                    "        opacity: 0.5;\n" +
                    "      }\n" +
                    "      img {\n" +
                    "        position: relative;\n" +
                    "        max-width: 100%;\n" +
                    "      }\n" +
                    "      img.fr-dib {\n" +
                    "        margin: 5px auto;\n" +
                    "        display: block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: top;\n" +
                    "      }\n" +
                    "      img.fr-dib.fr-fil {\n" +
                    "        margin-left: 0;\n" +
                    "        text-align: left;\n" +
                    "      }\n" +
                    "      img.fr-dib.fr-fir {\n" +
                    "        margin-right: 0;\n" +
                    "        text-align: right;\n" +
                    "      }\n" +
                    "      img.fr-dii {\n" +
                    "        display: inline-block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: bottom;\n" +
                    "        margin-left: 5px;\n" +
                    "        margin-right: 5px;\n" +
                    "        max-width: calc(100% - (2 * 5px));\n" +
                    "      }\n" +
                    "      img.fr-dii.fr-fil {\n" +
                    "        float: left;\n" +
                    "        margin: 5px 5px 5px 0;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      img.fr-dii.fr-fir {\n" +
                    "        float: right;\n" +
                    "        margin: 5px 0 5px 5px;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      span.fr-img-caption {\n" +
                    "        position: relative;\n" +
                    "        max-width: 100%;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-dib {\n" +
                    "        margin: 5px auto;\n" +
                    "        display: block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: top;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-dib.fr-fil {\n" +
                    "        margin-left: 0;\n" +
                    "        text-align: left;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-dib.fr-fir {\n" +
                    "        margin-right: 0;\n" +
                    "        text-align: right;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-dii {\n" +
                    "        display: inline-block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: bottom;\n" +
                    "        margin-left: 5px;\n" +
                    "        margin-right: 5px;\n" +
                    "        max-width: calc(100% - (2 * 5px));\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-dii.fr-fil {\n" +
                    "        float: left;\n" +
                    "        margin: 5px 5px 5px 0;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-dii.fr-fir {\n" +
                    "        float: right;\n" +
                    "        margin: 5px 0 5px 5px;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      .fr-video {\n" +
                    "        text-align: center;\n" +
                    "        position: relative;\n" +
                    "      }\n" +
                    "      .fr-video.fr-rv {\n" +
                    "        padding-bottom: 56.25%;\n" +
                    "        padding-top: 30px;\n" +
                    "        height: 0;\n" +
                    "        overflow: hidden;\n" +
                    "      }\n" +
                    "      .fr-video.fr-rv > iframe,\n" +
                    "      .fr-video.fr-rv object,\n" +
                    "      .fr-video.fr-rv embed {\n" +
                    "        position: absolute !important;\n" +
                    "        top: 0;\n" +
                    "        left: 0;\n" +
                    "        width: 100%;\n" +
                    "        height: 100%;\n" +
                    "      }\n" +
                    "      .fr-video > * {\n" +
                    "        -webkit-box-sizing: content-box;\n" +
                    "        -moz-box-sizing: content-box;\n" +
                    "        box-sizing: content-box;\n" +
                    "        max-width: 100%;\n" +
                    "        border: none;\n" +
                    "      }\n" +
                    "      .fr-video.fr-dvb {\n" +
                    "        display: block;\n" +
                    "        clear: both;\n" +
                    "      }\n" +
                    "      .fr-video.fr-dvb.fr-fvl {\n" +
                    "        text-align: left;\n" +
                    "      }\n" +
                    "      .fr-video.fr-dvb.fr-fvr {\n" +
                    "        text-align: right;\n" +
                    "      }\n" +
                    "      .fr-video.fr-dvi {\n" +
                    "        display: inline-block;\n" +
                    "      }\n" +
                    "      .fr-video.fr-dvi.fr-fvl {\n" +
                    "        float: left;\n" +
                    "      }\n" +
                    "      .fr-video.fr-dvi.fr-fvr {\n" +
                    "        float: right;\n" +
                    "      }\n" +
                    "      table a.fr-strong {\n" +
                    "        font-weight: 700;\n" +
                    "      }\n" +
                    "      table a.fr-green {\n" +
                    "        color: green;\n" +
                    "      }\n" +
                    "      .fr-img-caption {\n" +
                    "        text-align: center;\n" +
                    "      }\n" +
                    "      .fr-img-caption .fr-img-wrap {\n" +
                    "        padding: 0;\n" +
                    "        margin: auto;\n" +
                    "        text-align: center;\n" +
                    "        width: 100%;\n" +
                    "      }\n" +
                    "      .fr-img-caption .fr-img-wrap a {\n" +
                    "        display: block;\n" +
                    "      }\n" +
                    "      .fr-img-caption .fr-img-wrap img {\n" +
                    "        display: block;\n" +
                    "        margin: auto;\n" +
                    "        width: 100%;\n" +
                    "      }\n" +
                    "      .fr-img-caption .fr-img-wrap > span {\n" +
                    "        margin: auto;\n" +
                    "        display: block;\n" +
                    "        padding: 5px 5px 10px;\n" +
                    "        font-size: 14px;\n" +
                    "        font-weight: initial;\n" +
                    "        -webkit-box-sizing: border-box;\n" +
                    "        -moz-box-sizing: border-box;\n" +
                    "        box-sizing: border-box;\n" +
                    "        -webkit-opacity: 0.9;\n" +
                    "        -moz-opacity: 0.9;\n" +
                    "        opacity: 0.9;\n" +
                    "        -ms-filter: \"progid:DXImageTransform.Microsoft.Alpha(Opacity=0)\";\n" +
                    "        width: 100%;\n" +
                    "        text-align: center;\n" +
                    "      }\n" +
                    "      table button.fr-rounded,\n" +
                    "      table input.fr-rounded,\n" +
                    "      table textarea.fr-rounded {\n" +
                    "        border-radius: 10px;\n" +
                    "        -moz-border-radius: 10px;\n" +
                    "        -webkit-border-radius: 10px;\n" +
                    "        -moz-background-clip: padding;\n" +
                    "        -webkit-background-clip: padding-box;\n" +
                    "        background-clip: padding-box;\n" +
                    "      }\n" +
                    "      table button.fr-large,\n" +
                    "      table input.fr-large,\n" +
                    "      table textarea.fr-large {\n" +
                    "        font-size: 24px;\n" +
                    "      }\n" +
                    "      a.fr-view.fr-strong {\n" +
                    "        font-weight: 700;\n" +
                    "      }\n" +
                    "      a.fr-view.fr-green {\n" +
                    "        color: green;\n" +
                    "      }\n" +
                    "      img.fr-view {\n" +
                    "        position: relative;\n" +
                    "        max-width: 100%;\n" +
                    "      }\n" +
                    "      img.fr-view.fr-dib {\n" +
                    "        margin: 5px auto;\n" +
                    "        display: block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: top;\n" +
                    "      }\n" +
                    "      img.fr-view.fr-dib.fr-fil {\n" +
                    "        margin-left: 0;\n" +
                    "        text-align: left;\n" +
                    "      }\n" +
                    "      img.fr-view.fr-dib.fr-fir {\n" +
                    "        margin-right: 0;\n" +
                    "        text-align: right;\n" +
                    "      }\n" +
                    "      img.fr-view.fr-dii {\n" +
                    "        display: inline-block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: bottom;\n" +
                    "        margin-left: 5px;\n" +
                    "        margin-right: 5px;\n" +
                    "        max-width: calc(100% - (2 * 5px));\n" +
                    "      }\n" +
                    "      img.fr-view.fr-dii.fr-fil {\n" +
                    "        float: left;\n" +
                    "        margin: 5px 5px 5px 0;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      img.fr-view.fr-dii.fr-fir {\n" +
                    "        float: right;\n" +
                    "        margin: 5px 0 5px 5px;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view {\n" +
                    "        position: relative;\n" +
                    "        max-width: 100%;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view.fr-dib {\n" +
                    "        margin: 5px auto;\n" +
                    "        display: block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: top;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view.fr-dib.fr-fil {\n" +
                    "        margin-left: 0;\n" +
                    "        text-align: left;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view.fr-dib.fr-fir {\n" +
                    "        margin-right: 0;\n" +
                    "        text-align: right;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view.fr-dii {\n" +
                    "        display: inline-block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: bottom;\n" +
                    "        margin-left: 5px;\n" +
                    "        margin-right: 5px;\n" +
                    "        max-width: calc(100% - (2 * 5px));\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view.fr-dii.fr-fil {\n" +
                    "        float: left;\n" +
                    "        margin: 5px 5px 5px 0;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view.fr-dii.fr-fir {\n" +
                    "        float: right;\n" +
                    "        margin: 5px 0 5px 5px;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      h1,\n" +
                    "      h2,\n" +
                    "      h3,\n" +
                    "      h4,\n" +
                    "      h5,\n" +
                    "      h6,\n" +
                    "      h7 {\n" +
                    "        border-right: 5px solid #1682e7f2;\n" +
                    "        border-radius: 0px 5px 5px 0px;\n" +
                    "        padding-right: 5px;\n" +
                    "      }\n" +
                    "    </style>" +
                    "</head><body>" +
                    html +
                    "</body></html>";
        } else {
            // The light page differs from the dark one in its body colours, a #ffffff background
            // with black text, and in two radii: rounded images use 10px here and rounded table
            // buttons, inputs and textareas use 15px. The two values are swapped between the
            // branches. The script asset, font, rtl rules, video ratio, image width limits and
            // heading border are identical, so rendering changes made to those must be mirrored in
            // the dark branch.
            return "<html dir='rtl'>" +
                    "<head>" +
                    "<script async src=\"file:///android_asset/platform.js\" charset=\"UTF-8\"></script>\n" +
                    "    <style>\n" +
                    "      @font-face {\n" +
                    "        font-family: \"kufi\";\n" +
                    "        src: url(\"file:///android_asset/arabic_kufi.ttf\");\n" +
                    "      }\n" +
                    "      * {\n" +
                    "        direction: rtl;\n" +
                    "      }\n" +
                    "      body {\n" +
                    "        background: #ffffff;\n" +
                    "        color: black;\n" +
                    "        font-family: \"kufi\", sans-serif;\n" +
                    "        padding: 5px;\n" +
                    "      }\n" +
                    "      .fr-highlight-change,\n" +
                    "      .fr-highlight-change > img,\n" +
                    "      .fr-highlight-change > .fr-video > video,\n" +
                    "      .fr-highlight-change > .fr-video > embed,\n" +
                    "      .fr-highlight-change > .fr-video > iframe,\n" +
                    "      .fr-highlight-change\n" +
                    "        > .fr-embedly\n" +
                    "        > .embedly-card\n" +
                    "        > .embedly-card-hug\n" +
                    "        > iframe,\n" +
                    "      .fr-highlight-change > p,\n" +
                    "      .fr-highlight-change > span:not(.fr-tracking-deleted) {\n" +
                    "        background-color: #f3eec3;\n" +
                    "        opacity: 0.5;\n" +
                    "      }\n" +
                    "      img.fr-rounded,\n" +
                    "      .fr-img-caption.fr-rounded img {\n" +
                    "        border-radius: 10px;\n" +
                    "        -moz-border-radius: 10px;\n" +
                    "        -webkit-border-radius: 10px;\n" +
                    "        -moz-background-clip: padding;\n" +
                    "        -webkit-background-clip: padding-box;\n" +
                    "        background-clip: padding-box;\n" +
                    "      }\n" +
                    "      img.fr-shadow,\n" +
                    "      .fr-img-caption.fr-shadow img {\n" +
                    "        -webkit-box-shadow: 10px 10px 5px 0px #cccccc;\n" +
                    "        -moz-box-shadow: 10px 10px 5px 0px #cccccc;\n" +
                    "        box-shadow: 10px 10px 5px 0px #cccccc;\n" +
                    "      }\n" +
                    "      img.fr-bordered,\n" +
                    "      .fr-img-caption.fr-bordered img {\n" +
                    "          border: solid 2px #2abbff;\n" +
                    "      }\n" +
                    "      img.fr-bordered {\n" +
                    "        -webkit-box-sizing: content-box;\n" +
                    "        -moz-box-sizing: content-box;\n" +
                    "        box-sizing: content-box;\n" +
                    "      }\n" +
                    "      .fr-img-caption.fr-bordered img {\n" +
                    "        -webkit-box-sizing: border-box;\n" +
                    "        -moz-box-sizing: border-box;\n" +
                    "        box-sizing: border-box;\n" +
                    "      }\n" +
                    "\n" +
                    "      span[style~=\"color:\"] a {\n" +
                    "        color: inherit;\n" +
                    "      }\n" +
                    "      strong {\n" +
                    "        font-weight: 700;\n" +
                    "      }\n" +
                    "      table[border=\"0\"] td:not([class]),\n" +
                    "      table[border=\"0\"] th:not([class]),\n" +
                    "      table[border=\"0\"] td[class=\"\"],\n" +
                    "      table[border=\"0\"] th[class=\"\"] {\n" +
                    "        border-width: 0px;\n" +
                    "      }\n" +
                    "      table {\n" +
                    "        border: none;\n" +
                    "        border-collapse: collapse;\n" +
                    "        empty-cells: show;\n" +
                    "        max-width: 100%;\n" +
                    "      }\n" +
                    "      table td {\n" +
                    "        min-width: 5px;\n" +
                    "      }\n" +
                    "      table.fr-dashed-borders td,\n" +
                    "      table.fr-dashed-borders th {\n" +
                    "        border-style: dashed;\n" +
                    "      }\n" +
                    "      table.fr-alternate-rows tbody tr:nth-child(2n) {\n" +
                    "        background: whitesmoke;\n" +
                    "      }\n" +
                    "      table td,\n" +
                    "      table th {\n" +
                    "        border: 1px solid #ddd;\n" +
                    "      }\n" +
                    "      table td:empty,\n" +
                    "      table th:empty {\n" +
                    "        height: 20px;\n" +
                    "      }\n" +
                    "      table td.fr-highlighted,\n" +
                    "      table th.fr-highlighted {\n" +
                    "        border: 1px double red;\n" +
                    "      }\n" +
                    "      table td.fr-thick,\n" +
                    "      table th.fr-thick {\n" +
                    "        border-width: 2px;\n" +
                    "      }\n" +
                    "      table th {\n" +
                    "        background: #ececec;\n" +
                    "      }\n" +
                    "      table tfoot td {\n" +
                    "        background: #ececec;\n" +
                    "      }\n" +
                    "      table hr {\n" +
                    "        clear: both;\n" +
                    "        user-select: none;\n" +
                    "        -o-user-select: none;\n" +
                    "        -moz-user-select: none;\n" +
                    "        -khtml-user-select: none;\n" +
                    "        -webkit-user-select: none;\n" +
                    "        -ms-user-select: none;\n" +
                    "        break-after: always;\n" +
                    "        page-break-after: always;\n" +
                    "      }\n" +
                    "      table .fr-file {\n" +
                    "        position: relative;\n" +
                    "      }\n" +
                    "      table .fr-file::after {\n" +
                    "        position: relative;\n" +
                    "        content: \"\\1F4CE\";\n" +
                    "        font-weight: normal;\n" +
                    "      }\n" +
                    "      table pre {\n" +
                    "        white-space: pre-wrap;\n" +
                    "        word-wrap: break-word;\n" +
                    "        overflow: visible;\n" +
                    "      }\n" +
                    "      body[dir=\"rtl\"] blockquote {\n" +
                    "        border-left: none;\n" +
                    "        border-right: solid 2px #5e35b1;\n" +
                    "        margin-right: 0;\n" +
                    "        padding-right: 5px;\n" +
                    "        padding-left: 0;\n" +
                    "      }\n" +
                    "      body[dir=\"rtl\"] blockquote blockquote {\n" +
                    "        border-color: #00bcd4;\n" +
                    "      }\n" +
                    "      body[dir=\"rtl\"] blockquote blockquote blockquote {\n" +
                    "        border-color: #43a047;\n" +
                    "      }\n" +
                    "      body blockquote {\n" +
                    "        border-left: solid 2px #5e35b1;\n" +
                    "        margin-left: 0;\n" +
                    "        padding-left: 5px;\n" +
                    "        color: #5e35b1;\n" +
                    "      }\n" +
                    "      body blockquote blockquote {\n" +
                    "        border-color: #00bcd4;\n" +
                    "        color: #00bcd4;\n" +
                    "      }\n" +
                    "      body blockquote blockquote blockquote {\n" +
                    "        border-color: #43a047;\n" +
                    "        color: #43a047;\n" +
                    "      }\n" +
                    "      span.fr-emoticon {\n" +
                    "        font-weight: normal;\n" +
                    "        font-family: \"Apple Color Emoji\", \"Segoe UI Emoji\", \"NotoColorEmoji\",\n" +
                    "          \"Segoe UI Symbol\", \"Android Emoji\", \"EmojiSymbols\";\n" +
                    "        display: inline;\n" +
                    "        line-height: 0;\n" +
                    "      }\n" +
                    "      span.fr-emoticon.fr-emoticon-img {\n" +
                    "        background-repeat: no-repeat !important;\n" +
                    "        font-size: inherit;\n" +
                    "        height: 1em;\n" +
                    "        width: 1em;\n" +
                    "        min-height: 20px;\n" +
                    "        min-width: 20px;\n" +
                    "        display: inline-block;\n" +
                    "        margin: -0.1em 0.1em 0.1em;\n" +
                    "        line-height: 1;\n" +
                    "        vertical-align: middle;\n" +
                    "      }\n" +
                    "      table .fr-text-gray {\n" +
                    "        color: #aaa !important;\n" +
                    "      }\n" +
                    "      table .fr-text-bordered {\n" +
                    "        border-top: solid 1px #222;\n" +
                    "        border-bottom: solid 1px #222;\n" +
                    "        padding: 10px 0;\n" +
                    "      }\n" +
                    "      table .fr-text-spaced {\n" +
                    "        letter-spacing: 1px;\n" +
                    "      }\n" +
                    "      table .fr-text-uppercase {\n" +
                    "        text-transform: uppercase;\n" +
                    "      }\n" +
                    "      table .fr-class-highlighted {\n" +
                    "        background-color: #ffff00;\n" +
                    "      }\n" +
                    "      table .fr-class-code {\n" +
                    "        border-color: #cccccc;\n" +
                    "        border-radius: 2px;\n" +
                    "        -moz-border-radius: 2px;\n" +
                    "        -webkit-border-radius: 2px;\n" +
                    "        -moz-background-clip: padding;\n" +
                    "        -webkit-background-clip: padding-box;\n" +
                    "        background-clip: padding-box;\n" +
                    "        background: #f5f5f5;\n" +
                    "        padding: 10px;\n" +
                    "        font-family: \"Courier New\", Courier, monospace;\n" +
                    "      }\n" +
                    "      table .fr-class-transparency {\n" +
                    "        opacity: 0.5;\n" +
                    "      }\n" +
                    "      img {\n" +
                    "        position: relative;\n" +
                    "        max-width: 100%;\n" +
                    "      }\n" +
                    "      img.fr-dib {\n" +
                    "        margin: 5px auto;\n" +
                    "        display: block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: top;\n" +
                    "      }\n" +
                    "      img.fr-dib.fr-fil {\n" +
                    "        margin-left: 0;\n" +
                    "        text-align: left;\n" +
                    "      }\n" +
                    "      img.fr-dib.fr-fir {\n" +
                    "        margin-right: 0;\n" +
                    "        text-align: right;\n" +
                    "      }\n" +
                    "      img.fr-dii {\n" +
                    "        display: inline-block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: bottom;\n" +
                    "        margin-left: 5px;\n" +
                    "        margin-right: 5px;\n" +
                    "        max-width: calc(100% - (2 * 5px));\n" +
                    "      }\n" +
                    "      img.fr-dii.fr-fil {\n" +
                    "        float: left;\n" +
                    "        margin: 5px 5px 5px 0;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      img.fr-dii.fr-fir {\n" +
                    "        float: right;\n" +
                    "        margin: 5px 0 5px 5px;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      span.fr-img-caption {\n" +
                    "        position: relative;\n" +
                    "        max-width: 100%;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-dib {\n" +
                    "        margin: 5px auto;\n" +
                    "        display: block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: top;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-dib.fr-fil {\n" +
                    "        margin-left: 0;\n" +
                    "        text-align: left;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-dib.fr-fir {\n" +
                    "        margin-right: 0;\n" +
                    "        text-align: right;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-dii {\n" +
                    "        display: inline-block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: bottom;\n" +
                    "        margin-left: 5px;\n" +
                    "        margin-right: 5px;\n" +
                    "        max-width: calc(100% - (2 * 5px));\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-dii.fr-fil {\n" +
                    "        float: left;\n" +
                    "        margin: 5px 5px 5px 0;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-dii.fr-fir {\n" +
                    "        float: right;\n" +
                    "        margin: 5px 0 5px 5px;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      .fr-video {\n" +
                    "        text-align: center;\n" +
                    "        position: relative;\n" +
                    "      }\n" +
                    "      .fr-video.fr-rv {\n" +
                    "        padding-bottom: 56.25%;\n" +
                    "        padding-top: 30px;\n" +
                    "        height: 0;\n" +
                    "        overflow: hidden;\n" +
                    "      }\n" +
                    "      .fr-video.fr-rv > iframe,\n" +
                    "      .fr-video.fr-rv object,\n" +
                    "      .fr-video.fr-rv embed {\n" +
                    "        position: absolute !important;\n" +
                    "        top: 0;\n" +
                    "        left: 0;\n" +
                    "        width: 100%;\n" +
                    "        height: 100%;\n" +
                    "      }\n" +
                    "      .fr-video > * {\n" +
                    "        -webkit-box-sizing: content-box;\n" +
                    "        -moz-box-sizing: content-box;\n" +
                    "        box-sizing: content-box;\n" +
                    "        max-width: 100%;\n" +
                    "        border: none;\n" +
                    "      }\n" +
                    "      .fr-video.fr-dvb {\n" +
                    "        display: block;\n" +
                    "        clear: both;\n" +
                    "      }\n" +
                    "      .fr-video.fr-dvb.fr-fvl {\n" +
                    "        text-align: left;\n" +
                    "      }\n" +
                    "      .fr-video.fr-dvb.fr-fvr {\n" +
                    "        text-align: right;\n" +
                    "      }\n" +
                    "      .fr-video.fr-dvi {\n" +
                    "        display: inline-block;\n" +
                    "      }\n" +
                    "      .fr-video.fr-dvi.fr-fvl {\n" +
                    "        float: left;\n" +
                    "      }\n" +
                    "      .fr-video.fr-dvi.fr-fvr {\n" +
                    "        float: right;\n" +
                    "      }\n" +
                    "      table a.fr-strong {\n" +
                    "        font-weight: 700;\n" +
                    "      }\n" +
                    "      table a.fr-green {\n" +
                    "        color: green;\n" +
                    "      }\n" +
                    "      .fr-img-caption {\n" +
                    "        text-align: center;\n" +
                    "      }\n" +
                    "      .fr-img-caption .fr-img-wrap {\n" +
                    "        padding: 0;\n" +
                    "        margin: auto;\n" +
                    "        text-align: center;\n" +
                    "        width: 100%;\n" +
                    "      }\n" +
                    "      .fr-img-caption .fr-img-wrap a {\n" +
                    "        display: block;\n" +
                    "      }\n" +
                    "      .fr-img-caption .fr-img-wrap img {\n" +
                    "        display: block;\n" +
                    "        margin: auto;\n" +
                    "        width: 100%;\n" +
                    "      }\n" +
                    "      .fr-img-caption .fr-img-wrap > span {\n" +
                    "        margin: auto;\n" +
                    "        display: block;\n" +
                    "        padding: 5px 5px 10px;\n" +
                    "        font-size: 14px;\n" +
                    "        font-weight: initial;\n" +
                    "        -webkit-box-sizing: border-box;\n" +
                    "        -moz-box-sizing: border-box;\n" +
                    "        box-sizing: border-box;\n" +
                    "        -webkit-opacity: 0.9;\n" +
                    "        -moz-opacity: 0.9;\n" +
                    "        opacity: 0.9;\n" +
                    "        -ms-filter: \"progid:DXImageTransform.Microsoft.Alpha(Opacity=0)\";\n" +
                    "        width: 100%;\n" +
                    "        text-align: center;\n" +
                    "      }\n" +
                    "      table button.fr-rounded,\n" +
                    "      table input.fr-rounded,\n" +
                    "      table textarea.fr-rounded {\n" +
                    "        border-radius: 15px;\n" +
                    "        -moz-border-radius: 15px;\n" +
                    "        -webkit-border-radius: 15px;\n" +
                    "        -moz-background-clip: padding;\n" +
                    "        -webkit-background-clip: padding-box;\n" +
                    "        background-clip: padding-box;\n" +
                    "      }\n" +
                    "      table button.fr-large,\n" +
                    "      table input.fr-large,\n" +
                    "      table textarea.fr-large {\n" +
                    "        font-size: 24px;\n" +
                    "      }\n" +
                    "      a.fr-view.fr-strong {\n" +
                    "        font-weight: 700;\n" +
                    "      }\n" +
                    "      a.fr-view.fr-green {\n" +
                    "        color: green;\n" +
                    "      }\n" +
                    "      img.fr-view {\n" +
                    "        position: relative;\n" +
                    "        max-width: 100%;\n" +
                    "      }\n" +
                    "      img.fr-view.fr-dib {\n" +
                    "        margin: 5px auto;\n" +
                    "        display: block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: top;\n" +
                    "      }\n" +
                    "      img.fr-view.fr-dib.fr-fil {\n" +
                    "        margin-left: 0;\n" +
                    "        text-align: left;\n" +
                    "      }\n" +
                    "      img.fr-view.fr-dib.fr-fir {\n" +
                    "        margin-right: 0;\n" +
                    "        text-align: right;\n" +
                    "      }\n" +
                    "      img.fr-view.fr-dii {\n" +
                    "        display: inline-block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: bottom;\n" +
                    "        margin-left: 5px;\n" +
                    "        margin-right: 5px;\n" +
                    "        max-width: calc(100% - (2 * 5px));\n" +
                    "      }\n" +
                    "      img.fr-view.fr-dii.fr-fil {\n" +
                    "        float: left;\n" +
                    "        margin: 5px 5px 5px 0;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      img.fr-view.fr-dii.fr-fir {\n" +
                    "        float: right;\n" +
                    "        margin: 5px 0 5px 5px;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view {\n" +
                    "        position: relative;\n" +
                    "        max-width: 100%;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view.fr-dib {\n" +
                    "        margin: 5px auto;\n" +
                    "        display: block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: top;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view.fr-dib.fr-fil {\n" +
                    "        margin-left: 0;\n" +
                    "        text-align: left;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view.fr-dib.fr-fir {\n" +
                    "        margin-right: 0;\n" +
                    "        text-align: right;\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view.fr-dii {\n" +
                    "        display: inline-block;\n" +
                    "        float: none;\n" +
                    "        vertical-align: bottom;\n" +
                    "        margin-left: 5px;\n" +
                    "        margin-right: 5px;\n" +
                    "        max-width: calc(100% - (2 * 5px));\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view.fr-dii.fr-fil {\n" +
                    "        float: left;\n" +
                    "        margin: 5px 5px 5px 0;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      span.fr-img-caption.fr-view.fr-dii.fr-fir {\n" +
                    "        float: right;\n" +
                    "        margin: 5px 0 5px 5px;\n" +
                    "        max-width: calc(100% - 5px);\n" +
                    "      }\n" +
                    "      h1,\n" +
                    "      h2,\n" +
                    "      h3,\n" +
                    "      h4,\n" +
                    "      h5,\n" +
                    "      h6,\n" +
                    "      h7 {\n" +
                    "        border-right: 5px solid #1682e7f2;\n" +
                    "        border-radius: 0px 5px 5px 0px;\n" +
                    "        padding-right: 5px;\n" +
                    "      }\n" +
                    "    </style>" +
                    "</head>" +
                    "<body>" +
                    html +
                    "</body></html>";
        }
    }

    /**
     * Shows the message as-is for Toast.LENGTH_SHORT using the given context. Toast.makeText needs
     * a thread with a Looper, so callers off the main thread must post to it first.
     * copyToClipboard uses it for its confirmation.
     */
    public static void showToast(@NonNull Context context, @NonNull String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
