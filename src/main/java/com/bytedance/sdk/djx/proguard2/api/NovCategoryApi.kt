/*
 * Requests the story category tree and parses it. fetchCategories posts the common parameters as a
 * form to the category URL, and CategoryCallback then calls buildResponse on the reply.
 * buildResponse fills the shared fields through parseComm and reads data.list. parseCategories and
 * parseCategory call each other, so nested children arrays become nested NovCategory lists.
 */
package com.bytedance.sdk.djx.proguard2.api

import com.bytedance.sdk.djx.net.NetClient
import com.bytedance.sdk.djx.net.api.IApiCallback
import com.bytedance.sdk.djx.proguard2.response.ApiResponse
import com.bytedance.sdk.djx.proguard2.shortstory.ShortStoryUrls
import com.bytedance.sdk.djx.utils.JSON
import com.bytedance.sdk.nov.api.model.NovCategory
import org.json.JSONArray
import org.json.JSONObject

object NovCategoryApi {

  fun fetchCategories(callback: IApiCallback<ApiResponse>?) {
    var url = ShortStoryUrls.getCategoryListUrl()
    NetClient.post()
      .url(url)
      .addHeader("Content-Type", "application/x-www-form-urlencoded")
      .params(buildParams())
      .go(CategoryCallback(callback))
  }

  /**
   * The result keeps a null data field when data or data.list is missing or empty, so callers must
   * not read an empty list as an empty reply.
   */
  internal fun buildResponse(json: JSONObject?): ApiResponse {
    val rult = ApiResponse()
    rult.parseComm(json)
    // 解析数据
    val jData= JSON.getJsonObject(json, "data")
    var listArray = JSON.getJsonArray(jData, "list")
    // An empty array is skipped, so data stays null rather than becoming an empty list.
    if (null != listArray && listArray.length() > 0){
      rult.data= parseCategories(listArray)
    }
    return rult
  }

  private fun parseCategories(list: JSONArray?): List<NovCategory>? {
    if (list == null) {
      return null
    }
    val categories: MutableList<NovCategory> =
      ArrayList<NovCategory>()
    val size: Int = list.length()
    for (i in 0 until size) {
      // Entries that are not JSON objects give null and are dropped, so the result can be shorter
      // than the array.
      val category: NovCategory = parseCategory(list.optJSONObject(i)) ?: continue
      categories.add(category)
    }
    return categories
  }

  private fun parseCategory(json: JSONObject?): NovCategory? {
    if (null != json) {
      var category=NovCategory()
      category.id= JSON.getInt(json, "id");
      category.name= JSON.getString(json, "name");
      category.level=JSON.getInt(json, "level");
      // Recursion ends at a node with no children array, which gets null children rather than an
      // empty list.
      category.children= parseCategories(JSON.getJsonArray(json, "children"));
      return category
    }
    return null
  }

  /**
   * The map is a new copy of NetClient's common parameters, so a request can add its own params
   * without changing the shared ones.
   */
  private fun buildParams(): Map<String?, String?>? {
    val map: MutableMap<String?, String?> =
      HashMap<String?, String?>()
    map.putAll(NetClient.getCommonParams())
    return map
  }
}
