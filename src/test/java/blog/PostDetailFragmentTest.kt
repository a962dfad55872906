package blog

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfigHolder
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.defaultData.AppSettings
import app.cuentaspremiun.android.network.models.defaultData.CmsSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.Resource
import store.StoreServer

@RunWith(RobolectricTestRunner::class)
class PostDetailFragmentTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = StoreServer.start()

    @After
    fun stop() {
        server.shutdown()
        AppConfigHolder.defaultData = null
    }

    @Test
    fun showsDecodedPageAndTimeoutImage() {
        val activity = startHome()
        activity.replaceFragment(PostDetailFragment().apply { arguments = bundleOf("id" to "4") }, true)
        val fragment = activity.shown<PostDetailFragment>()
        waitFor { fragment.viewModel.pageDetails.value }
        compose.onNodeWithText("Returns & refunds").assertExists()
        compose.onNodeWithText("30 days.", substring = true).assertExists()
        fragment.viewModel.pageDetails.value = Resource.Failure(true, null, null, true)
        assertEquals(View.VISIBLE, fragment.binding.ivTimeout.visibility)
    }

    @Test
    fun webViewSettingOpensLinkInCustomPost() {
        val activity = startHome()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val data = ApiData.getDefaultData(context)
        ApiData.saveDefaultData(context, data.copy(theme = data.theme!!.copy(app_settings = AppSettings(cms_settings = CmsSettings(1)))))
        activity.replaceFragment(PostDetailFragment().apply { arguments = bundleOf("id" to "1") }, true)
        assertEquals(server.url("p/about"), activity.shown<CustomPostFragment>().requireArguments().getString("url"))
    }
}
