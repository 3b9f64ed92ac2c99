/*
 * Logs a new user into the test server, opens the notice screen and checks that its list, once
 * loaded from the server, holds exactly one notice, the welcome one. The list is filled
 * asynchronously, so the test polls before reading it.
 */
package com.cyrozo.loopers.ui.chouti;

import static org.junit.Assert.assertEquals;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void listsTheUsersNotices() throws Exception {
        server.loggedIn(RuntimeEnvironment.getApplication(), "13800000016", "pw1234");
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The adapter is set only after the notice request returns, so the test polls until it is
        // set rather than reading it straight after setup.
        TestServer.waitFor(() -> list.getAdapter() != null);
        // The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter, whose own count
        // would include header and footer views, so the notices are counted on the wrapped
        // adapter.
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        // a new user has the welcome notice
        assertEquals(1, rows.getWrappedAdapter().getCount());
        TextView row = (TextView) rows.getWrappedAdapter().getView(0, null, list).findViewById(R.id.tv_content);
        // The expected text is exactly 19 characters (4 + 7 + 2 + 1 newline + 5), so only the
        // start of the notice is compared and anything after it is ignored.
        assertEquals("欢迎使用Loopers停车\n注册成功！", row.getText().toString().substring(0, 19));
    }
}
