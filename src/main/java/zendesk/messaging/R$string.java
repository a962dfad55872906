package zendesk.messaging;

/**
 * Each field holds an Android string resource ID, not the text itself. Callers pass it to a lookup
 * such as Resources.getString to get the text for the current locale. Every value has to match the
 * entry in the resource table packed with the app. A hand-edited number points at another string
 * or at none, and the lookup then throws Resources.NotFoundException. The IDs are not contiguous,
 * so code must not derive one ID from another by arithmetic. These are compile-time int constants,
 * so Java copies their values into every class that reads them. Changing a value here has no
 * effect on callers until those callers are compiled again. The class is final and has only static
 * fields.
 */
public final class R$string {
    /** Constant for the string zui_attachment_indicator_accessibility. */
    public static final int zui_attachment_indicator_accessibility = 2131952884;
    /** Constant for the string zui_attachment_indicator_n_attachments_selected_accessibility. */
    public static final int zui_attachment_indicator_n_attachments_selected_accessibility = 2131952885;
    /** Constant for the string zui_attachment_indicator_no_attachments_selected_accessibility. */
    public static final int zui_attachment_indicator_no_attachments_selected_accessibility = 2131952886;
    /** Constant for the string zui_attachment_indicator_one_attachments_selected_accessibility. */
    public static final int zui_attachment_indicator_one_attachments_selected_accessibility = 2131952887;
    /** Constant for the string zui_button_label_no. */
    public static final int zui_button_label_no = 2131952889;
    /** Constant for the string zui_button_label_yes. */
    public static final int zui_button_label_yes = 2131952890;
    /** Constant for the string zui_cell_text_suggested_article_header. */
    public static final int zui_cell_text_suggested_article_header = 2131952891;
    /** Constant for the string zui_cell_text_suggested_articles_header. */
    public static final int zui_cell_text_suggested_articles_header = 2131952892;
    /** Constant for the string zui_default_bot_name. */
    public static final int zui_default_bot_name = 2131952893;
    /** Constant for the string zui_dialog_email_error. */
    public static final int zui_dialog_email_error = 2131952894;
    /** Constant for the string zui_dialog_email_hint. */
    public static final int zui_dialog_email_hint = 2131952895;
    /** Constant for the string zui_hint_type_message. */
    public static final int zui_hint_type_message = 2131952899;
    /** Constant for the string zui_label_reconnecting. */
    public static final int zui_label_reconnecting = 2131952904;
    /** Constant for the string zui_label_reconnecting_failed. */
    public static final int zui_label_reconnecting_failed = 2131952905;
    /** Constant for the string zui_label_send. */
    public static final int zui_label_send = 2131952906;
    /** Constant for the string zui_label_tap_retry. */
    public static final int zui_label_tap_retry = 2131952908;
    /** Constant for the string zui_message_log_article_opened_formatter. */
    public static final int zui_message_log_article_opened_formatter = 2131952909;
    /** Constant for the string zui_message_log_article_suggestion_message. */
    public static final int zui_message_log_article_suggestion_message = 2131952910;
    /** Constant for the string zui_message_log_attachment_sending_failed. */
    public static final int zui_message_log_attachment_sending_failed = 2131952911;
    /** Constant for the string zui_message_log_default_visitor_name. */
    public static final int zui_message_log_default_visitor_name = 2131952912;
    /** Constant for the string zui_message_log_message_attachment_type_not_supported. */
    public static final int zui_message_log_message_attachment_type_not_supported = 2131952913;
    /** Constant for the string zui_message_log_message_attachments_not_supported. */
    public static final int zui_message_log_message_attachments_not_supported = 2131952914;
    /** Constant for the string zui_message_log_message_failed_to_send. */
    public static final int zui_message_log_message_failed_to_send = 2131952915;
    /** Constant for the string zui_message_log_message_file_exceeds_max_size. */
    public static final int zui_message_log_message_file_exceeds_max_size = 2131952916;
    /** Constant for the string zui_message_log_transfer_option_selection_formatter. */
    public static final int zui_message_log_transfer_option_selection_formatter = 2131952917;
    /** Constant for the string zui_toolbar_title. */
    public static final int zui_toolbar_title = 2131952919;
    /** Constant for the string zui_unable_open_file. */
    public static final int zui_unable_open_file = 2131952920;
}
