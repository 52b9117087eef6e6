/*
 * Robolectric tests of RewardAdManager.loadRewardVideo, using an unlock callback that records each
 * show and reward call as text in events. setUp starts AdSdk, builds an activity, and sets
 * platformExchangeRate to 10 and coneOneself to 0.5. Each test then sets the login flag, loads an
 * ad, advances the main looper's clock and taps a button found by its text.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ads

import android.app.Activity
import android.os.Looper
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vallelio.app.cone.csj.ad.AdSdk
import vallelio.app.cone.launch.LaunchSteps.withText
import java.time.Duration

/** Reward video ads for a drama unlock through the ads SDK stand-in, whose ads pay an ecpm of 5000. */
@RunWith(RobolectricTestRunner::class)
class RewardAdTest {
    private lateinit var activity: Activity
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        AdSdk.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Both of these values enter the cash reward, and the first test's expected 0.2375 depends
        // on them.
        ConfigManager.getConfig().platformExchangeRate = 10.0
        ConfigManager.getConfig().coneOneself = 0.5
    }

    /**
     * Moves the paused main looper's clock forward so the delayed posts of ad playback run.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The !! turns a missing match into a NullPointerException, which fails the test at the tap.
     */
    private fun tap(text: String) = withText(activity.window.decorView, text)!!.performClick()

    private val unlockCallback = object : RewardAdManager.RewardAdCallback {
        // rewardCash is nullable, and the tests expect null both without login and when the reward
        // is false.
        override fun onReward(rewarded: Boolean, rewardCash: Double?) {
            events += "reward $rewarded $rewardCash"
        }

        override fun onShow(ecpm: String) {
            events += "show $ecpm"
        }
    }

    @Test
    fun watchedToTheEndPaysTheUsersShareOfTheEcpm() {
        UserManager.get().login = true
        RewardAdManager.loadRewardVideo(activity, "{}", unlockCallback)
        // Sixteen seconds of looper time pass before the tap, whereas the skip test waits only 3.
        idleFor(16)
        // The expected cash works out as 5000 / 100000 = 0.05, then × 0.95 = 0.0475, × the rate 10
        // = 0.475, and × 0.5 = 0.2375.
        tap("关闭")
        // 5000 / 100000 * 0.95 * 10 * 0.5
        assertEquals(listOf("show 5000", "reward true 0.2375"), events)
    }

    @Test
    fun withoutLoginTheRewardHasNoCash() {
        UserManager.get().login = false
        RewardAdManager.loadRewardVideo(activity, "{}", unlockCallback)
        idleFor(16)
        tap("关闭")
        // The ad is still shown and the reward is still true; only the cash becomes null when the
        // user is not logged in.
        assertEquals(listOf("show 5000", "reward true null"), events)
    }

    @Test
    fun skippedVideoIsNotRewarded() {
        UserManager.get().login = true
        RewardAdManager.loadRewardVideo(activity, "{}", unlockCallback)
        // Three seconds in, the other button is tapped, and the reward is false with no cash even
        // though the user is logged in.
        idleFor(3)
        tap("跳过")
        assertEquals(listOf("show 5000", "reward false null"), events)
    }
}
