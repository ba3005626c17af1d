/*
 * Shows the user's notification history, taken for the user id in UserSession, as one list with an
 * unread section and a read section, each led by a header row. onCreate sets up the list's click
 * handler and asks ApiHandler for the history. NotificationHistoryListener sorts the results and
 * fills a NotificationsAdapter. A tap on a real notification stores its text in
 * notificationMessage. An unread one first goes through updateReadTime and
 * updateReadTimeHandlerListener, a read one opens NotificationActivity at once, and both paths
 * pass that stored text on.
 */
package com.ats.android.qassim.student.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.NotificationEntity;
import com.ats.android.qassim.student.app.util.network.ApiHandler;
import com.ats.android.qassim.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class NotificationHistoryActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private UserSession userPref;
    private ListView lvNotifications;
    private List<NotificationEntity> listOfNotifications = new ArrayList<>();
    /**
     * NotificationHistoryListener fills these two lists: an entity whose read date trims to empty
     * goes to the unread list, and any other goes to the read list.
     */
    private List<NotificationEntity> listOfUnreadNotifications = new ArrayList<>();
    private List<NotificationEntity> listOfreadNotifications = new ArrayList<>();
    private NotificationsAdapter notificationsAdapter;
    /**
     * Text of the last tapped row. The click handler writes it and
     * updateReadTimeHandlerListener.onSuccess reads it, so it holds whichever row was tapped most
     * recently when the server replies.
     */
    private String notificationMessage;

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.notification_history_layout, null));

        userPref = new UserSession(NotificationHistoryActivity.this);

        setHeadertitle(getString(R.string.Notifications));

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        lvNotifications = (ListView) findViewById(R.id.lvNotifications);
        lvNotifications.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped view's tag is the ViewHolder set in NotificationsAdapter.getView, so
                // the message comes from the row's TextView, which getView filled from
                // getMessageDesc.
                NotificationEntity selectedNotificationEntity = (NotificationEntity) lvNotifications.getItemAtPosition(position);
                ViewHolder viewHolder = (ViewHolder) view.getTag();
                notificationMessage = viewHolder.tvNotificationText.getText().toString();

                // Header rows carry message type 1, so taps on them do nothing. This check runs
                // before getReadDate, so a header's read date is never examined.
                if (selectedNotificationEntity.getMessageType() == 0) {
                    // An empty read date marks the notification unread. The server is told it was
                    // read, and NotificationActivity opens only if that call succeeds; on failure
                    // the progress bar is hidden and the error is toasted.
                    if (selectedNotificationEntity.getReadDate().trim().equals("")) {
                        progressBar1.setVisibility(View.VISIBLE);
                        ApiHandler.getInstance(NotificationHistoryActivity.this).updateReadTime(selectedNotificationEntity.getSeq(), userPref.retrieveUserId(), new updateReadTimeHandlerListener());
                    } else {
                        // Already read, so NotificationActivity opens straight away with the app
                        // name as title and the tapped text as message, the same extras
                        // updateReadTimeHandlerListener sends.
                        Intent intent = new Intent(NotificationHistoryActivity.this, NotificationActivity.class);
                        intent.putExtra("LaunchedFromNotification", true);
                        intent.putExtra("NotificationTitle", getString(R.string.app_name));
                        intent.putExtra("NotificationMsg", notificationMessage);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        });
        progressBar1.setVisibility(View.VISIBLE);
        ApiHandler.getInstance(NotificationHistoryActivity.this).getNotificationHistory(userPref.retrieveUserId(), new NotificationHistoryListener());

    }


    /**
     * Header entities and notifications share one list, and the order of adds is the display
     * order. Every row uses cell_notification_layout with a ViewHolder kept in the view's tag.
     */
    class NotificationsAdapter extends BaseAdapter {
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_SEPARATOR = 1;
        List<NotificationEntity> mNotificationEntities = new ArrayList<>();
        private LayoutInflater mInflater;
        private TreeSet<Integer> sectionHeader = new TreeSet<>();
        private Context mContext;


        public NotificationsAdapter(Context context) {
            mContext = context;
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        public void addItem(final NotificationEntity item) {
            mNotificationEntities.add(item);
            notifyDataSetChanged();
        }

        public void addSectionHeaderItem(final NotificationEntity item) {
            mNotificationEntities.add(item);
            // Records the header's index. With two unread and one read notification, the unread
            // header is at 0, the items at 1 and 2, the read header at 3 and its item at 4, so
            // sectionHeader holds 0 and 3.
            sectionHeader.add(mNotificationEntities.size() - 1);
            notifyDataSetChanged();
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            return mNotificationEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return mNotificationEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @SuppressWarnings("Annotator")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            int type = getItemViewType(position);
            NotificationEntity notificationEntity = mNotificationEntities.get(position);
            // A row is inflated and given a new ViewHolder only when no recycled view is offered;
            // otherwise the holder in its tag is reused. Either way each row carries a ViewHolder,
            // which the click handler relies on.
            if (convertView == null) {
                holder = new ViewHolder();
                switch (type) {
                    case TYPE_ITEM:
                        convertView = mInflater.inflate(R.layout.cell_notification_layout, null);
                        holder.tvNotificationText = (TextView) convertView.findViewById(R.id.tvNotificationText);
                        break;
                    case TYPE_SEPARATOR:
                        convertView = mInflater.inflate(R.layout.cell_notification_layout, null);
                        holder.tvNotificationText = (TextView) convertView.findViewById(R.id.tvNotificationText);
                        break;
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvNotificationText.setText(notificationEntity.getMessageDesc());

            return convertView;
        }

    }

    class ViewHolder {
        TextView tvNotificationText;
    }


    private class NotificationHistoryListener implements ApiHandlerListener<List<NotificationEntity>> {

        @Override
        public void onFail(Exception exception) {
            NotificationHistoryActivity.this.progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(List<NotificationEntity> notificationEntities) {
            NotificationHistoryActivity.this.progressBar1.setVisibility(View.GONE);

            // An empty reply only shows the no-notifications toast and leaves the list without an
            // adapter.
            if (notificationEntities.size() > 0) {
                notificationsAdapter = new NotificationsAdapter(NotificationHistoryActivity.this);

                // Two built entities serve as section headers; their message type 1 makes the
                // click handler ignore them.
                NotificationEntity notificationSeperatorEntity = new NotificationEntity();
                notificationSeperatorEntity.setMessageDesc(getResources().getString(R.string.unread_notofications));
                notificationSeperatorEntity.setMessageType(1);

                NotificationEntity notificationReadSeperator = new NotificationEntity();
                notificationReadSeperator.setMessageDesc(getResources().getString(R.string.read_notofications));
                notificationReadSeperator.setMessageType(1);

                for (NotificationEntity notificationEntity : notificationEntities) {
                    if (notificationEntity.getReadDate().trim().equals("")) {
                        listOfUnreadNotifications.add(notificationEntity);
                    } else {
                        listOfreadNotifications.add(notificationEntity);
                    }
                }

                // Unread comes before read, and each section, header included, is added only if it
                // has at least one entry. With no read notifications, only the unread header and
                // its items appear.
                if (listOfUnreadNotifications.size() > 0) {
                    notificationsAdapter.addSectionHeaderItem(notificationSeperatorEntity);
                    for (NotificationEntity notificationEntity : listOfUnreadNotifications) {
                        notificationsAdapter.addItem(notificationEntity);
                    }
                }

                if (listOfreadNotifications.size() > 0) {
                    notificationsAdapter.addSectionHeaderItem(notificationReadSeperator);
                    for (NotificationEntity notificationEntity : listOfreadNotifications) {
                        notificationsAdapter.addItem(notificationEntity);
                    }
                }


                lvNotifications.setAdapter(notificationsAdapter);
            } else {
                showToast(R.string.msg_no_notifications_found);
            }
        }
    }


    /**
     * Finishes the unread path once the server accepts the read time: it hides the progress bar
     * and opens NotificationActivity with the text saved in notificationMessage. The returned
     * string is not checked.
     */
    private class updateReadTimeHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onFail(Exception exception) {
            NotificationHistoryActivity.this.progressBar1.setVisibility(View.GONE);
            showToast(exception.getMessage());
        }

        @Override
        public void onSuccess(String string) {
            NotificationHistoryActivity.this.progressBar1.setVisibility(View.GONE);

            Intent intent = new Intent(NotificationHistoryActivity.this, NotificationActivity.class);
            intent.putExtra("LaunchedFromNotification", true);
            intent.putExtra("NotificationTitle", getString(R.string.app_name));
            intent.putExtra("NotificationMsg", notificationMessage);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
