/*
 * Builds each LiveData from a flow of one API call passed through errorHandel, so each method call
 * gives its own stream. recordList, getIncomeRecords and pointRecords differ only in the type
 * given to incomeRecords. cashAmount and getIncomeSummary both read incomeSummary and each keeps
 * one field of it.
 */
package vallelio.app.cone.ui.income

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.bytedance.sdk.commonsdk.biz.proguard.income.IncomeRecord
import com.bytedance.sdk.commonsdk.biz.proguard.income.PointWithdrawRequest
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.fb.mvvm.ui.viewModel.BaseViewModel
import kotlinx.coroutines.flow.map
import vallelio.app.cone.http.income.PointInfoResultBean

/** Balances and records of the three assets (type 0 cash, 1 pinecones, 2 points); a new request per call. */
class IncomeDetailsViewModel(application: Application) : BaseViewModel(application) {
    private fun records(type: Int): LiveData<List<IncomeRecord>> =
        ConeApiHolder.api.incomeRecords(type).asFlow().errorHandel().asLiveData()

    private fun summary() = ConeApiHolder.api.incomeSummary().asFlow().errorHandel()

    fun recordList() = records(0)

    fun cashAmount(): LiveData<String> = summary().map { it.cash }.asLiveData()

    fun loadCashIncome() = cashAmount()

    fun getIncomeRecords() = records(1)

    /**
     * pinecone is turned into text with toString so both summary readers give LiveData<String>.
     */
    fun getIncomeSummary(): LiveData<String> = summary().map { it.pinecone.toString() }.asLiveData()

    fun pointRecords() = records(2)

    fun pointInfo(): LiveData<PointInfoResultBean> = ConeApiHolder.api.pointInfo().asFlow().errorHandel().asLiveData()

    /**
     * Only withdraw adds loading() to its chain, before errorHandel.
     */
    fun withdraw(points: String): LiveData<Boolean> =
        ConeApiHolder.api.withdrawPoints(PointWithdrawRequest(points)).asFlow().loading().errorHandel().asLiveData()
}
