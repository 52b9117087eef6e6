/*
 * Requests team info from ConeApiHolder.api, passes it through loading() and errorHandel() as a
 * flow, and exposes it to MyTeamActivity as LiveData.
 */
package vallelio.app.cone.ui.team

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.bytedance.sdk.commonsdk.biz.proguard.team.TeamResult
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.fb.mvvm.ui.viewModel.BaseViewModel

class MyTeamViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each call builds a new LiveData chain.
     */
    fun getInviteStats(): LiveData<TeamResult> =
        ConeApiHolder.api.teamInfo().asFlow()
            .loading()
            .errorHandel()
            .asLiveData()
}
