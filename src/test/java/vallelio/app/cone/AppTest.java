package vallelio.app.cone;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void manifestApplicationStartsAndPublishesItself() {
        assertSame(RuntimeEnvironment.getApplication(), App.instance());
        assertSame(App.instance(), App.app());
    }
}
