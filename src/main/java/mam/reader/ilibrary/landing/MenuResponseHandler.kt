/*
 * Turns a menu response into a stored, ordered menu list. Code 0 only logs the response; code 4
 * gathers every androidMenu name from the MenuList, maps each recognised name to a
 * DynamicMenu.Data with icon, label and position, drops duplicates, sorts by position and writes
 * the result as JSON under GlobalVariable.MENU_LIST before sending a notify with a count. Any
 * other code is ignored, and nothing is written on code 0.
 */
package mam.reader.ilibrary.landing

import android.util.Log

import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.GlobalVariable
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.storeFileJson
import com.zalvivio.ilibrarycore.model.DynamicMenu
import com.zalvivio.ilibrarycore.model.MenuList
import com.google.gson.Gson

import mam.reader.elibraryuhafiz.R

object MenuResponseHandler : (ResponseHelper) -> Unit {
    override fun invoke(helper: ResponseHelper) {
        when (helper.code) {
            // An error result is only logged; this branch does not touch any stored menu file.
            0 -> {
                log("ERROR", helper.response.toString())
            }

            // Code 4 is the only branch that builds and stores menu data.
            4 -> {
                // The cast throws ClassCastException if code 4 ever carries something other than a
                // MenuList.
                val result = helper.response as MenuList
                val listSingle = ArrayList<String>()
                // An empty result.menu leaves both lists empty, so an empty JSON array is stored
                // and a count of zero is sent.
                for (i in result.menu) {
                    // Menus with an empty androidMenu add nothing; names keep the order of menus
                    // and then of entries within each menu, duplicates included.
                    if (i.androidMenu.isNotEmpty()) {
                        for (j in i.androidMenu) {
                            listSingle.add(j)
                        }
                    }
                }
                // The last argument of each entry is its display position, used for ordering below
                val listData: ArrayList<DynamicMenu.Data> = ArrayList()
                // Each of the sixteen recognised names has its own position, covering 1 to 16 with
                // no gaps; any other name reaches the empty else and is dropped. For example,
                // names shelf, help, notes, help, video yield shelf 1, help 4, notes 2, help 4,
                // with video skipped.
                listSingle.forEach { name ->
                    when (name) {
                        "friendship" -> {
                            // Arguments run icon drawable id, the raw menu name, the label string
                            // resource id, then the position.
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_friends,
                                name,
                                R.string.label_friendship,
                                3
                            ))
                        }
                        "scholarship" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_scholar,
                                name,
                                R.string.label_scholarship,
                                14
                            ))
                        }

                        "agenda" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_calendar_event,
                                name,
                                R.string.label_agenda,
                                7
                            ))
                        }
                        "membership" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_manage_member,
                                name,
                                R.string.label_membership,
                                10
                            ))
                        }
                        "teacher_list" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_teacher_list,
                                name,
                                R.string.label_teacher_list,
                                16
                            ))
                        }
                        "help" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_help,
                                name,
                                R.string.label_help,
                                4
                            ))
                        }
                        "extracurricular" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_extracure,
                                name,
                                R.string.label_extracurricular,
                                15
                            ))
                        }
                        "forum" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_qna,
                                name,
                                R.string.forum_q_a,
                                8
                            ))
                        }
                        "notes" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_notes,
                                name,
                                R.string.label_notes,
                                2
                            ))
                        }
                        "rapor" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_raport,
                                name,
                                R.string.label_raport,
                                13
                            ))
                        }
                        "score" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_evaluate,
                                name,
                                R.string.label_score,
                                11
                            ))
                        }
                        "shelf" -> {
                            // shelf holds position 1, so it sorts first whenever present.
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_shelf,
                                name,
                                R.string.label_loan_rack,
                                1
                            ))
                        }
                        "virtual_board" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_virtual_board,
                                name,
                                R.string.label_virtual_board,
                                6
                            ))
                        }
                        "donation" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_donate_express,
                                name,
                                R.string.label_donation,
                                5
                            ))
                        }
                        "school_join" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_join_school,
                                name,
                                R.string.label_join_to_instance,
                                9
                            ))
                        }
                        "attendance" -> {
                            listData.add(DynamicMenu.Data(
                                R.drawable.ic_moco_profile_absence,
                                name,
                                R.string.label_attendance,
                                12
                            ))
                        }
                        else -> {
                        }
                    }
                }
                // Logs the raw names next to the mapped entries, before duplicates are removed.
                Log.d("onMenuRespon", "getResponse: $listSingle | $listData")
                // distinct() uses DynamicMenu.Data equality and keeps the first of equal entries,
                // and sortedBy is stable; the example above becomes shelf 1, notes 2, help 4.
                val distinctData = listData.distinct().sortedBy { it.positionDisplay }
                // A new Gson instance serialises the sorted list, so the stored JSON follows
                // display order.
                val mergeList = Gson().toJson(distinctData)
                // Written under the same MENU_LIST key that the notify below uses.
                storeFileJson(GlobalVariable.MENU_LIST, mergeList)
                // The count sent is listData.size, taken before distinct(), so in the example it
                // is 4 even when distinct() leaves three entries.
                sendNotify(GlobalVariable.MENU_LIST, listData.size)
            }
        }
    }
}
