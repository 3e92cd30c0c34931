/*
 * Feeds a pinned-section list of contacts in which rows flagged as first-shown become pinned
 * letter headers and all other rows become contact rows. getView binds each contact row in one of
 * two states: with no rely date it shows an invite button for phone-only contacts or a new flag
 * and rely button for platform users, and with a rely date it shows that date and opens the
 * profile on tap. The small listener classes in this package keep the adapter and a position and
 * call back into its package-visible fields, openProfile and sendSms; SetReliableCallback later
 * writes a rely date and calls refresh, which moves the row into the second state.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.ContactBean;
import com.hb.views.PinnedSectionListView;

import common.utils.ContactNameFormatter;
import common.utils.ImageLoader;
import common.utils.Navigator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ContactListAdapter extends BaseAdapter implements SectionIndexer, PinnedSectionListView.PinnedSectionListAdapter {

    public interface OnDataChangedListener {
        public void onChanged();
    }

    private static final int TYPE_LETTER = 0;
    private static final int TYPE_CONTENT = 1;

    /**
     * Backing list shared with the listener classes, which index it by the position they captured;
     * the constructor keeps the caller's list reference, so changes made to it show up on the next
     * refresh.
     */
    List<ContactBean> contacts = null;
    /**
     * The yyyy-MM-dd pattern used both to normalise stored rely dates for display and, in
     * SetReliableCallback, to write today's date, so both sides agree on one format.
     */
    SimpleDateFormat dateFormat;
    Context context;
    private String filterText;
    /**
     * Set from the third constructor argument (0 through the two-argument constructor);
     * ContactClickListener ignores taps when it is 2.
     */
    int mode;
    private SimpleDateFormat slashDateFormat;
    OnDataChangedListener changeListener;
    /**
     * Position of the last row tapped through ContactClickListener or SelectContactListener, read
     * back through getSelectedPosition.
     */
    int selectedPosition;

    public ContactListAdapter(Context context, List<ContactBean> contacts) {
        this(context, contacts, 0);
    }

    public ContactListAdapter(Context context, List<ContactBean> contacts, int i) {
        this.contacts = null;
        this.context = context;
        this.contacts = contacts;
        this.mode = i;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.changeListener = listener;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public int getCount() {
        return this.contacts.size();
    }

    public Object getItem(int position) {
        return this.contacts.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        LetterViewHolder letterHolder = null;
        ContactViewHolder contactHolder = null;
        // A new row is inflated for its view type and its holder is stored as the tag; a recycled
        // row already carries the matching holder, because getViewTypeCount and getItemViewType
        // let the list hand back only rows of the same type.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case TYPE_LETTER:
                    convertView = View.inflate(this.context, R.layout.item_relationship_letter, null);
                    letterHolder = new LetterViewHolder();
                    letterHolder.letter = (TextView) convertView.findViewById(R.id.tv_letter);
                    convertView.setTag(letterHolder);
                    break;
                case TYPE_CONTENT:
                    convertView = View.inflate(this.context, R.layout.item_relationship_content, null);
                    contactHolder = new ContactViewHolder();
                    contactHolder.photo = ((ImageView) convertView.findViewById(R.id.iv_contact_photo));
                    contactHolder.name = ((TextView) convertView.findViewById(R.id.tv_contact_name));
                    contactHolder.relyDate = ((TextView) convertView.findViewById(R.id.tv_relied_date));
                    contactHolder.newFlag = ((TextView) convertView.findViewById(R.id.tv_new_flag));
                    contactHolder.relyButton = ((TextView) convertView.findViewById(R.id.tv_relied));
                    contactHolder.inviteButton = ((TextView) convertView.findViewById(R.id.tv_invitation));
                    convertView.setTag(contactHolder);
                    break;
            }
        } else {
            switch (getItemViewType(position)) {
                case TYPE_LETTER:
                    letterHolder = (LetterViewHolder) convertView.getTag();
                    break;
                case TYPE_CONTENT:
                    contactHolder = (ContactViewHolder) convertView.getTag();
                    break;
            }
        }

        switch (getItemViewType(position)) {
            case TYPE_LETTER:
                letterHolder.letter.setText((this.contacts.get(position)).getFirstLetter());
                break;
            case TYPE_CONTENT:
                // Reset to the default picture first so a recycled row does not keep the previous
                // contact's photo when this contact has no usable address.
                contactHolder.photo.setImageResource(R.drawable.default_userphoto);
                // Addresses that are null, empty or the literal text null are skipped; one fixed
                // default avatar address is loaded unchanged, and any other address gets the
                // !small suffix appended before loading.
                if (contacts.get(position).getUser_photo_address() != null && !"null".equals(contacts.get(position).getUser_photo_address()) && !"".equals(contacts.get(position).getUser_photo_address())) {
                    if ("http://pre-cdn.shop.example/ne/static/img/toux.png".equals(contacts.get(position).getUser_photo_address())) {
                        ImageLoader.load(this.context, "http://pre-cdn.shop.example/ne/static/img/toux.png", contactHolder.photo);
                    } else {
                        ImageLoader.load(this.context, (this.contacts.get(position)).getUser_photo_address() + "!small", contactHolder.photo);
                    }
                }
                contactHolder.name.setText(ContactNameFormatter.getDisplayName(context, contacts.get(position).getUser_id(), contacts.get(position).getUsername()));
                // An empty or literal null rely date means no rely date is set; the row listener
                // is cleared first because a recycled row may still carry one from the contact it
                // showed before.
                if (TextUtils.isEmpty(this.contacts.get(position).getRely_datetime()) || "null".equals((this.contacts.get(position)).getRely_datetime())) {
                    convertView.setOnClickListener(null);
                    contactHolder.relyDate.setVisibility(View.GONE);

                    // 是通讯录好友，但不是平台用户，显示邀请按钮，隐藏信息
                    if ((this.contacts.get(position)).is_phone_contact() && !contacts.get(position).is_platform_contact()) {
                        contactHolder.inviteButton.setVisibility(View.VISIBLE);
                        contactHolder.relyButton.setVisibility(View.GONE);
                        contactHolder.newFlag.setVisibility(View.GONE);
                        contactHolder.inviteButton.setOnClickListener(new InviteClickListener(this, position));
                    }

                    // 是平台用户
                    if ((this.contacts.get(position)).is_platform_contact()) {
                        // For platform users a tap anywhere on the row opens the profile, and the
                        // rely button starts the request sent by SetReliableClickListener.
                        convertView.setOnClickListener(new SelectContactListener(this, position));
                        contactHolder.inviteButton.setVisibility(View.GONE);
                        contactHolder.newFlag.setVisibility(View.VISIBLE);
                        contactHolder.relyButton.setVisibility(View.VISIBLE);
                        contactHolder.relyButton.setOnClickListener(new SetReliableClickListener(this, position));
                    }
                } else {
                    // With a rely date every action control is hidden and a row tap goes through
                    // ContactClickListener, which checks mode before opening the profile.
                    contactHolder.relyDate.setVisibility(View.VISIBLE);
                    contactHolder.newFlag.setVisibility(View.GONE);
                    contactHolder.inviteButton.setVisibility(View.GONE);
                    contactHolder.relyButton.setVisibility(View.GONE);

                    convertView.setOnClickListener(new ContactClickListener(this, position));
                    String relyDate;
                    try {
                        // Parsing and then formatting with the same pattern keeps only the leading
                        // year-month-day part, since DateFormat.parse(String) ignores trailing
                        // text, so a stored value with a time after the date shows the date alone;
                        // a value that does not start with that pattern throws and leaves the
                        // label empty.
                        relyDate = "信赖于   " + this.dateFormat.format(this.dateFormat.parse((this.contacts.get(position)).getRely_datetime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        relyDate = "";
                    }
                    contactHolder.relyDate.setText(relyDate);
                }

                break;
        }

        return convertView;
    }

    /**
     * Opens the profile of the contact at this position in the current list; filterText names the
     * list for the profile page.
     */
    final void openProfile(final int position) {
        Navigator.openUserProfile(this.context, (this.contacts.get(position)).getUser_id(), filterText);
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Letter header rows are the ones the pinned list keeps stuck to the top while scrolling.
        return viewType == TYPE_LETTER;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay at 2 to cover TYPE_LETTER and TYPE_CONTENT, the only values getItemViewType
        // returns; view recycling relies on this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return contacts.get(position).is_first_show() ? TYPE_LETTER : TYPE_CONTENT;
    }

    @Override
    public Object[] getSections() {
        // No section objects are exposed; the indexer works only through the character codes used
        // by the two methods below.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Section indices are character codes of first letters: for index 65 ('A') the loop
        // returns the first position whose first letter starts with A, skipping null entries, and
        // -1 when no contact matches.
        int i = 0;
        while (true) {
            if (i < getCount()) {
                ContactBean contact = this.contacts.get(i);
                if (contact == null || contact.getFirstLetter().charAt(0) != sectionIndex) {
                    i++;
                    continue;
                }
                return i;
            }
            return -1;
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the first letter, for example 66 for B, which is the kind
        // of index getPositionForSection searches for.
        return this.contacts.get(position).getFirstLetter().charAt(0);
    }

    public void sendSms(String phone, String body) {
        // Starts an SMS SENDTO intent addressed to an smsto: URI built from the phone number, with
        // the body passed as the sms_body extra.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", body);
        this.context.startActivity(intent);
    }

    public void refresh() {
        // Called by SetReliableCallback after it changes a contact, so the list redraws the
        // updated row.
        notifyDataSetChanged();
    }

    /**
     * Views of one contact row, kept as the row's tag so a recycled row is bound without new
     * lookups.
     */
    class ContactViewHolder {
        ImageView photo;
        TextView name;
        TextView relyDate;
        TextView newFlag;
        TextView relyButton;
        TextView inviteButton;
    }

    class LetterViewHolder {
        TextView letter;
    }

}
