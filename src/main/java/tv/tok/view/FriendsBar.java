package tv.tok.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import tv.tok.CallType;
import tv.tok.R;
import tv.tok.chat.ChatStore;
import tv.tok.onboarding.Onboarding;
import tv.tok.view.anim.FadeInAnimator;
import tv.tok.view.anim.FadeOutAnimator;
import tv.tok.view.anim.HideBadgeAnimator;
import tv.tok.view.anim.ShowBadgeAnimator;
import tv.tok.xmpp.Contact;
import tv.tok.xmpp.Roster;

/**
 * Child 0 of callSection is always meItem. Every loop over call members starts at index 1 so that
 * it is never touched.
 */
public class FriendsBar extends FrameLayout {

	public enum UserStatus {
		WAITING, CONNECTED
	}

	HorizontalScrollView scroller;
	View friendsContainer;
	private android.widget.TextView callTitle;
	private LinearLayout callSection;
	private UserItemView meItem;
	private LinearLayout friendsSection;
	private android.widget.TextView pickerBadge;

	private final List<Contact> suggestedFriends = new ArrayList<Contact>();
	private UserItemView selectedItem;
	private CallType currentCall;
	final List<Contact> callMembers = new ArrayList<Contact>();

	Contact loggedUser;
	boolean registering;
	private boolean friendsVisible;
	private ChatObserver chatObserver;

	FriendsBarListener listener;

	public FriendsBar(Context context) {
		super(context);
		init(context);
	}

	public FriendsBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FriendsBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setClipChildren(false);

		chatObserver = new ChatObserver();

		loggedUser = null;
		registering = false;
		friendsVisible = false;

		LayoutInflater.from(context).inflate(R.layout.toktv_view_friendsbar, this, true);

		scroller = (HorizontalScrollView) findViewById(R.id.toktv_friendsbar_scroller);

		callTitle = (android.widget.TextView) findViewById(R.id.toktv_friendsbar_section_call_title);
		callSection = (LinearLayout) findViewById(R.id.toktv_friendsbar_section_call);
		friendsContainer = findViewById(R.id.toktv_friendsbar_section_friends_container);
		friendsSection = (LinearLayout) findViewById(R.id.toktv_friendsbar_section_friends);

		// The picker badge shows unread messages from contacts that have no visible item.
		findViewById(R.id.toktv_friendsbar_picker).setOnClickListener(new PickerClickListener(this));
		pickerBadge = (android.widget.TextView) findViewById(R.id.toktv_friendsbar_picker_badge);
		pickerBadge.setVisibility(View.INVISIBLE);

		callTitle.setVisibility(View.INVISIBLE);
		friendsContainer.setVisibility(View.GONE);

		meItem = new UserItemView(context);
		meItem.setListener(new MeItemListener(this));
		callSection.addView(meItem, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		refreshFriends();
	}

	/**
	 * Unread counts are recomputed on resume to pick up messages that arrived while the listener
	 * was removed in onPause.
	 */
	public void onResume() {
		refreshUnreadCount();
		ChatStore.addListener(chatObserver);
	}

	public void onPause() {
		ChatStore.removeListener(chatObserver);
	}

	public void setListener(FriendsBarListener listener) {
		this.listener = listener;
	}

	public boolean dismissSelection() {
		if (selectedItem != null && selectedItem.isExpanded()) {
			selectedItem.collapse();
			return true;
		}

		return false;
	}

	public void refreshHighlight() {
		meItem.setHighlighted(Onboarding.getInstance().isFriendsBarHighlighted());
	}

	public void clearHighlight() {
		meItem.setHighlighted(false);
	}

	/**
	 * Keeps the screen on only while registration is pending.
	 */
	public void setRegistering(boolean registering) {
		this.registering = registering;
		meItem.setStatus(registering ? UserStatus.WAITING : UserStatus.CONNECTED);
		meItem.setKeepScreenOn(registering);
	}

	/**
	 * user must be non-null. Passing the current user again does nothing.
	 */
	public void setLoggedUser(final Contact user) {
		if (!user.equals(loggedUser)) {
			meItem.setUser(user);
			meItem.setStatus(UserStatus.CONNECTED);

			if (callTitle.getVisibility() != View.VISIBLE) {
				FadeInAnimator.of(callTitle).start();
			}

			loggedUser = user;
			registering = false;

			refreshFriends();
		}
	}

	public void clearLoggedUser() {
		loggedUser = null;
		registering = false;
		clearCall();

		if (callTitle.getVisibility() == View.VISIBLE) {
			FadeOutAnimator.of(callTitle).start();
		}

		hideFriendsSection();
		friendsSection.removeAllViews();

		meItem.setUser(null);
		meItem.setStatus(UserStatus.CONNECTED);
	}

	/**
	 * A previous call is cleared first, so its member views are gone before the new call starts.
	 */
	public void setCall(CallType type) {
		if (type == null) {
			clearCall();
		} else {
			if (currentCall != null) {
				clearCall();
			}

			currentCall = type;
			callTitle.setText(getContext().getString(R.string.toktv_friendsbar_section_call));
		}
	}

	/**
	 * Does nothing when there is no call. The members are collected first because removing views
	 * while indexing would shift the later children.
	 */
	public void clearCall() {
		if (currentCall != null) {
			currentCall = null;
			callTitle.setText(getContext().getString(R.string.toktv_friendsbar_section_me));
			callMembers.clear();

			if (selectedItem != null && selectedItem.isExpanded()) {
				selectedItem.collapse();
				selectedItem = null;
			}

			// keep the first child (the logged user), remove only call members
			List<UserItemView> toRemove = new ArrayList<UserItemView>();
			for (int i = 1; i < callSection.getChildCount(); i++) {
				toRemove.add((UserItemView) callSection.getChildAt(i));
			}

			for (UserItemView view : toRemove) {
				callSection.removeView(view);
			}

			refreshFriends();
		}
	}

	/**
	 * Ignored when there is no call or the contact is already a member. Members are dropped from
	 * the suggestions through refreshFriends.
	 */
	public void addCallMember(final Contact contact, final UserStatus status) {
		if (currentCall != null && !callMembers.contains(contact)) {
			callMembers.add(contact);

			UserItemView view = new UserItemView(getContext());
			view.setUser(contact);
			view.setStatus(status);
			view.setUnreadChatMessages(ChatStore.getUnreadCount(getContext(), contact));
			view.setListener(new CallItemListener(this, contact, view));

			callSection.addView(view);
			refreshFriends();
			scroller.scrollTo(0, 0);
		}
	}

	public void updateCallMemberStatus(final Contact contact, final UserStatus status) {
		for (int i = 1; i < callSection.getChildCount(); i++) {
			UserItemView child = (UserItemView) callSection.getChildAt(i);
			if (child.getUser().equals(contact)) {
				child.setStatus(status);
			}
		}
	}

	public void removeCallMember(final Contact contact) {
		callMembers.remove(contact);

		UserItemView view = null;
		// view is reset after each miss, so it ends as null when no member matches.
		for (int i = 1; i < callSection.getChildCount(); i++) {
			view = (UserItemView) callSection.getChildAt(i);
			if (view.getUser().equals(contact))
				break;
			view = null;
		}

		if (view != null) {
			callSection.removeView(view);
		}

		refreshFriends();
	}

	public boolean isSuggested(final Contact contact) {
		return suggestedFriends.contains(contact);
	}

	/**
	 * loggedUser must be set. The logout label is the title when the user has no name.
	 */
	final void showLogoutDialog() {
		Context context = getContext();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(loggedUser.getName() != null ? loggedUser.getName()
				: context.getString(R.string.toktv_callbar_logout));
		builder.setMessage(context.getString(R.string.toktv_callbar_logout_confirm_message));
		builder.setPositiveButton(context.getString(R.string.toktv_callbar_logout),
				new LogoutConfirmListener(this));
		builder.setNegativeButton(android.R.string.cancel, new LogoutCancelListener(this));
		builder.show();
	}

	/**
	 * Rebuilds the friends row as at most seven suggestions, reusing existing item views. Locked
	 * on suggestedFriends.
	 */
	public void refreshFriends() {
		synchronized (suggestedFriends) {
			List<Contact> candidates = Roster.getInstance().getContacts();
			// sort candidates by sort key, descending
			for (int i = 0; i < candidates.size() - 1; i++) {
				int idx = i;

				for (int j = i + 1; j < candidates.size(); j++) {
					if (candidates.get(j).getSortKey() > candidates.get(idx).getSortKey()) {
						idx = j;
					}
				}

				if (idx != i) {
					Contact temp = candidates.get(i);
					candidates.set(i, candidates.get(idx));
					candidates.set(idx, temp);
				}
			}

			suggestedFriends.clear();

			for (Contact contact : candidates) {
				if (!callMembers.contains(contact) && !contact.isHidden()) {
					suggestedFriends.add(contact);
				}
				// Call members and hidden contacts are skipped. For example, with ten contacts and
				// two in the call, the seven highest-ranked of the other eight are shown.
				if (suggestedFriends.size() == 7) {
					break;
				}
			}

			// first, remove friends no longer in the suggested list
			List<UserItemView> toRemove = new ArrayList<UserItemView>();
			for (int i = 0; i < friendsSection.getChildCount(); i++) {
				UserItemView view = (UserItemView) friendsSection.getChildAt(i);
				Contact user = view.getUser();

				boolean found = false;
				for (Contact contact : suggestedFriends) {
					if (user.equals(contact)) {
						found = true;
						break;
					}
				}

				if (!found) {
					toRemove.add(view);
				}
			}

			// The selection is dropped when its view leaves the row.
			for (UserItemView view : toRemove) {
				friendsSection.removeView(view);
				if (selectedItem == view) {
					selectedItem = null;
				}
			}

			// second, add the rest in order, reusing views already present
			for (int i = 0; i < suggestedFriends.size(); i++) {
				Contact friend = suggestedFriends.get(i);

				int pos = -1;
				UserItemView view = null;
				for (int j = i; j < friendsSection.getChildCount(); j++) {
					view = (UserItemView) friendsSection.getChildAt(j);

					if (view.getUser().equals(friend)) {
						pos = j;
						break;
					}
				}

				if (pos != -1) {
					view.setUser(friend);
					if (pos != i) {
						friendsSection.removeView(view);
						friendsSection.addView(view, i);
					}
				} else {
					view = new UserItemView(getContext());
					view.setUser(friend);
					view.setUnreadChatMessages(ChatStore.getUnreadCount(getContext(), friend));
					view.setListener(new FriendItemListener(this, view, friend));

					friendsSection.addView(view, i);
				}
			}

			// The section stays visible while the roster has contacts, even if all of them are in
			// the call or hidden.
			if (suggestedFriends.size() > 0 || Roster.getInstance().hasContacts()) {
				showFriendsSection();
			} else {
				hideFriendsSection();
			}
		}
	}

	/**
	 * The flag stops a repeated call from restarting the fade.
	 */
	private void showFriendsSection() {
		if (!friendsVisible) {
			friendsVisible = true;
			friendsContainer.setVisibility(View.VISIBLE);
			FadeInAnimator.of(friendsContainer).start();
		}
	}

	private void hideFriendsSection() {
		if (friendsVisible) {
			friendsVisible = false;
			FadeOutAnimator.of(friendsContainer, null, new FadeOutEndListener(this)).start();
		}
	}

	/**
	 * Only one item stays expanded. Tapping an item with unread messages reports it to the
	 * listener instead of selecting it.
	 */
	private void onItemSelected(UserItemView view) {
		if (selectedItem != null && selectedItem != view && selectedItem.isExpanded()) {
			selectedItem.collapse();
			selectedItem = null;
		}

		if (view.isExpanded()) {
			view.collapse();
			selectedItem = null;
		} else if (view.getUnreadChatMessages() > 0) {
			if (listener != null) {
				listener.onFriendSelected(view.getUser());
			}
		} else {
			view.setDismissListener(new CallItemDismissListener(this, view));
			selectedItem = view;
		}
	}

	/**
	 * The total minus the counts shown on items leaves the badge number. For example, a total of 9
	 * with items showing 3 and 2 gives a badge of 4.
	 */
	private void refreshUnreadCount() {
		int gross = ChatStore.getTotalUnreadCount(getContext());

		for (int i = 0; i < callSection.getChildCount(); i++) {
			View child = callSection.getChildAt(i);
			if (child instanceof UserItemView)
				gross -= refreshUnreadCount((UserItemView) child);
		}

		for (int i = 0; i < friendsSection.getChildCount(); i++) {
			View child = friendsSection.getChildAt(i);
			if (child instanceof UserItemView)
				gross -= refreshUnreadCount((UserItemView) child);
		}

		// also called with zero or less so that a visible badge gets hidden
		setUnreadBadge(gross);
	}

	/**
	 * The text is updated even while the badge is visible. The animations run only when visibility
	 * changes.
	 */
	private void setUnreadBadge(int badge) {
		boolean visible = false;
		if (badge > 0) {
			pickerBadge.setText(String.valueOf(badge));
			visible = true;
		}

		if (pickerBadge.getVisibility() == View.VISIBLE) {
			if (!visible)
				HideBadgeAnimator.of(pickerBadge).start();
		} else {
			if (visible)
				ShowBadgeAnimator.of(pickerBadge).start();
		}
	}

	/**
	 * An item with no user counts as zero unread.
	 */
	private int refreshUnreadCount(UserItemView view) {
		Contact contact = view.getUser();

		int unreads = 0;
		if (contact != null) {
			unreads = ChatStore.getUnreadCount(getContext(), contact);
		}

		view.setUnreadChatMessages(unreads);
		return unreads;
	}

	private class ChatObserver implements ChatStore.ChatListener {
	}

	public interface FriendsBarListener {
		public void onPickerClicked();

		public void onMeClicked();

		public void onFriendSelected(final Contact friend);

		public void onFriendClicked(final Contact friend);

		public void onCallClicked();

		public void onCallMemberRemoved(final Contact member);

		public void onLogoutClicked();
	}
}
