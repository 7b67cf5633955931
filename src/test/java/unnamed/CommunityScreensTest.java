package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.slocal.notification.view.ui.SLocalNotificationActivity;
import co.soldario.slocal.viewpost.view.ui.ViewPostActivity;

/** sLocal notifications and sMeet's skills and neighbour map screens, opened as their hosts open them. */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    /**
     * Home's menu opens sLocal notifications, which lists the posts others wrote in the user's
     * city community (not the user's own) below its action bar; a tap opens the post.
     */
    @Test
    public void notificationsListOthersPostsInTheUsersCommunities() throws Exception {
        String[] asha = TestBackend.signIn("9100000081");
        String[] ben = TestBackend.signIn("9100000082");
        String[] chen = TestBackend.signIn("9100000083");
        TestBackend.call("POST", "user/update", asha[0], "{\"city\":\"Pune\"}");
        String post = "{\"text\":\"%s\",\"communityId\":\"city:%s\",\"communityName\":\"%s\"}";
        TestBackend.call("POST", "slocal/posts", ben[0], String.format(post, "Book swap on Sunday", "Pune", "Pune"));
        TestBackend.call("POST", "slocal/posts", chen[0], String.format(post, "Cycling club", "Delhi", "Delhi"));
        TestBackend.call("POST", "slocal/posts", asha[0], String.format(post, "My own post", "Pune", "Pune"));
        TestBackend.useSession(asha, "Asha");

        SLocalNotificationActivity screen = TestBackend.openFromHomeMenu(R.string.slocal_notifications, SLocalNotificationActivity.class);
        ListView list = screen.findViewById(R.id.slocal_list);
        TestBackend.await(() -> list.getCount() > 0);
        assertEquals(1, list.getCount());
        int[] at = new int[2];
        list.getLocationInWindow(at);
        assertTrue(screen.getSupportActionBar().getHeight() > 0 && at[1] >= screen.getSupportActionBar().getHeight());
        assertEquals("Book swap on Sunday", ((Post) list.getItemAtPosition(0)).getText());
        list.performItemClick(null, 0, 0);
        ViewPostActivity opened = Robolectric.buildActivity(ViewPostActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("Book swap on Sunday", ((Post) opened.getIntent().getSerializableExtra("post")).getText());
    }

    /** sMeet skills: the "Meet people" button tells the host. */
    @Test
    public void skillsScreenMeetPeopleButtonTellsTheHost() {
        NeighbourSkillsFragment skills = new NeighbourSkillsFragment();
        AtomicInteger asked = new AtomicInteger();
        skills.setListener(asked::incrementAndGet);
        host(skills);
        TextView button = skills.requireView().findViewById(R.id.btn_find_interest_people);
        assertEquals("Meet people", button.getText().toString());
        button.performClick();
        assertEquals(1, asked.get());
    }

    /** Neighbour map: the screen opens with its route map added to its container. */
    @Test
    public void neighbourMapOpensWithItsRouteMap() {
        NeighbourMapFragment neighbourMap = new NeighbourMapFragment();
        host(neighbourMap);
        Fragment route = neighbourMap.getChildFragmentManager().findFragmentById(R.id.neighbour_map_container);
        assertTrue(route instanceof RouteMapFragment);
        assertTrue(route.isResumed());
    }

    private static void host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }
}
