/*
 * Defines the sixteen long-press menu entries, each reading its display text from a string
 * resource through the application-wide context FennotorApp.ref. The lists in ContextMenuGroups
 * decide which entries appear and in what order; declaration order here does not. A second set of
 * static fields gives other names to the same constants, so either name yields the identical
 * instance.
 */
package app.browser.menu;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;

/**
 * Long-press menu entries. Each label is read from FennotorApp.ref on every call, so it follows
 * that context's current resources.
 */
public enum ContextMenuItem {
    /**
     * Index 0 of linkActions and of linkAndImageActions, so tapping the first row of a link menu
     * selects it.
     */
    OPEN_IN_NEW_TAB {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            // FennotorApp.ref must be set before any label is requested; it is checked before use.
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_open_in_new_tab);
            // Kotlin's non-null check on the returned string throws if getString ever yields null,
            // so callers can treat every label as non-null.
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.string.bpd_open_in_new_tab)");
            return s;
        }
    },
    /**
     * Declared before COPY_LINK_ADDRESS but listed after it in linkActions (index 2 against 1), so
     * code must not use ordinal to find a menu row.
     */
    COPY_LINK_TEXT {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_copy_link_text);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.string.bpd_copy_link_text)");
            return s;
        }
    },
    /**
     * Index 1 in linkActions and in linkAndImageActions.
     */
    COPY_LINK_ADDRESS {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_copy_link_address);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.s\u2026ng.bpd_copy_link_address)");
            return s;
        }
    },
    /**
     * Index 3 in linkActions and in linkAndImageActions.
     */
    DOWNLOAD_LINK {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_download_link);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.string.bpd_download_link)");
            return s;
        }
    },
    /**
     * The last link entry, at index 4; in linkAndImageActions the image entries start right after
     * it, at index 5.
     */
    SHARE_LINK {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_share_link);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.string.bpd_share_link)");
            return s;
        }
    },
    /**
     * Index 0 of imageActions and index 5 of linkAndImageActions, because the combined list is the
     * five link entries followed by the image entries.
     */
    OPEN_IMAGE_IN_NEW_TAB {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_open_image_in_new_tab);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.s\u2026pd_open_image_in_new_tab)");
            return s;
        }
    },
    /**
     * Index 1 of imageActions and 6 in the combined list.
     */
    COPY_IMAGE_ADDRESS {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_copy_image_address);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.s\u2026g.bpd_copy_image_address)");
            return s;
        }
    },
    /**
     * Index 2 of imageActions and 7 in the combined list.
     */
    DOWNLOAD_IMAGE {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_download_image);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.string.bpd_download_image)");
            return s;
        }
    },
    /**
     * The last image entry: index 3 of imageActions and 8 in the combined list.
     */
    SHARE_IMAGE_ADDRESS {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_share_image_address);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.s\u2026.bpd_share_image_address)");
            return s;
        }
    },
    /**
     * First of the three mailActions entries.
     */
    SEND_MAIL {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_send_mail);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.string.bpd_send_mail)");
            return s;
        }
    },
    /**
     * Reads the same bpd_add_to_contacts resource as ADD_TO_CONTACTS_PHONE, so both show the same
     * text; handlers must tell them apart by constant, not by label.
     */
    ADD_TO_CONTACTS_MAIL {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_add_to_contacts);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.string.bpd_add_to_contacts)");
            return s;
        }
    },
    /**
     * Index 2, the last entry of mailActions.
     */
    COPY_MAIL_ADDRESS {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_copy_mail_address);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.s\u2026ng.bpd_copy_mail_address)");
            return s;
        }
    },
    /**
     * Index 0 of phoneActions.
     */
    CALL_NUMBER {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_call_number);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.string.bpd_call_number)");
            return s;
        }
    },
    /**
     * Index 1 of phoneActions.
     */
    SEND_MESSAGE {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_send_message);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.string.bpd_send_message)");
            return s;
        }
    },
    /**
     * Index 2 of phoneActions; its label text is the same as ADD_TO_CONTACTS_MAIL's.
     */
    ADD_TO_CONTACTS_PHONE {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_add_to_contacts);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.string.bpd_add_to_contacts)");
            return s;
        }
    },
    /**
     * Index 3, the last entry of phoneActions.
     */
    COPY_NUMBER {
        @Override
        public String getLabel() {
            FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
            Context ref = FennotorApp.ref;
            Intrinsics.checkNotNull(ref);
            String s = ref.getString(R.string.bpd_copy_number);
            Intrinsics.checkNotNullExpressionValue(s, "getRef()!!.getString(R.string.bpd_copy_number)");
            return s;
        }
    };

    // The names the browser screen's long-press handler uses.
    public static final ContextMenuItem BackToTheLink = OPEN_IN_NEW_TAB;
    /**
     * Each alias points at an existing constant, so CopyTheLinkText == COPY_LINK_TEXT, and == or
     * equals matches under either name.
     */
    public static final ContextMenuItem CopyTheLinkText = COPY_LINK_TEXT;
    public static final ContextMenuItem CopyTheLinkAddress = COPY_LINK_ADDRESS;
    public static final ContextMenuItem DownloadTheLink = DOWNLOAD_LINK;
    public static final ContextMenuItem ShareTheLink = SHARE_LINK;
    public static final ContextMenuItem BackToTheImage = OPEN_IMAGE_IN_NEW_TAB;
    public static final ContextMenuItem CopyTheImageAddress = COPY_IMAGE_ADDRESS;
    public static final ContextMenuItem DownloadTheImage = DOWNLOAD_IMAGE;
    public static final ContextMenuItem ShareTheImage = SHARE_IMAGE_ADDRESS;
    /**
     * These are plain static fields, not enum constants, so values() still returns the sixteen
     * declared entries and valueOf accepts only the upper-case names.
     */
    public static final ContextMenuItem SendEmail = SEND_MAIL;
    public static final ContextMenuItem AddEmailToContact = ADD_TO_CONTACTS_MAIL;
    public static final ContextMenuItem CopyTheMailAddress = COPY_MAIL_ADDRESS;
    public static final ContextMenuItem CallTheNumber = CALL_NUMBER;
    public static final ContextMenuItem SendSMS = SEND_MESSAGE;
    public static final ContextMenuItem AddPhoneToContact = ADD_TO_CONTACTS_PHONE;
    public static final ContextMenuItem CopyThePhoneNumber = COPY_NUMBER;

    /**
     * Every constant implements this; the result is checked non-null before it is returned, and a
     * null FennotorApp.ref makes it throw.
     */
    public abstract String getLabel();
}
