/*
 * Builds a flat, grouped list of teams and projects. Every team and project is read from services
 * obtained through ARouter, and each one gets an uppercase pinyin spell key. Teams are then
 * ordered, and each team that has projects adds a header entry followed by its sorted projects.
 * Projects whose team_id matches no listed team go under one trailing header with an empty title.
 * loadProjectSections hands the list to the view, while getProjectSections returns it, optionally
 * narrowed by a name search first.
 */
package cn.nordalix.publicui.projectsection

import android.text.TextUtils
import cn.nordalix.bizcore.db.dataobject.common.Project
import cn.nordalix.bizcore.db.dataobject.common.Team
import cn.nordalix.bizcore.service.base.ProjectService
import cn.nordalix.bizcore.service.base.TeamService
import cn.nordalix.common.util.CollectionUtils
import cn.nordalix.publicui.entity.bo.vo.ProjectSection
import com.alibaba.android.arouter.launcher.ARouter
import com.github.promeg.pinyinhelper.Pinyin

class ProjectSectionPresenterImpl internal constructor(private var view: ProjectSectionContract.ProjectSectionView?) : ProjectSectionContract.ProjectSectionPresenter {

    /**
     * Both services are looked up once, when the presenter is constructed; every load then
     * re-reads the full team and project lists.
     */
    private val teamService: TeamService = ARouter.getInstance().navigation(TeamService::class.java)
    private val projectService: ProjectService = ARouter.getInstance().navigation(ProjectService::class.java)

    override fun loadProjectSections() {
        val teamList = teamService.getAllTeams()
        val projectList = projectService.getAllProjects()
        view?.showProjectSections(buildProjectSections(projectList, teamList))
    }

    /**
     * A null searchContent skips filtering; otherwise the test is a case-sensitive substring match
     * on the project name, so an empty string keeps every project. Teams are not filtered, but a
     * team left without projects gets no header.
     */
    override fun getProjectSections(searchContent: String?): List<ProjectSection> {
        val teamList = teamService.getAllTeams()
        var projectList = projectService.getAllProjects()
        if (searchContent != null) {
            projectList = filterProjectsByName(projectList, searchContent)
        }
        return buildProjectSections(projectList, teamList)
    }

    private fun filterProjectsByName(projectList: List<Project>, searchContent: String): List<Project> {
        return projectList.filter { it.name.contains(searchContent) }
    }

    private fun buildProjectSections(projectList: List<Project>, teamList: List<Team>): List<ProjectSection> {
        // This is a mutable copy because filterProjectsByTeamId removes each matched project from
        // it, which leaves only unmatched projects for the trailing section. The Project objects
        // are shared, so spell is written onto them.
        val tempProjectList = ArrayList(projectList)
        val resultList = ArrayList<ProjectSection>()
        val tempTeamList = ArrayList(teamList)
        for (team in tempTeamList) {
            // The pinyin of each character is joined with no separator and then uppercased. An
            // empty result gets the key '#', which (code 35) sorts before digits and uppercase
            // letters.
            val logMessageSpell = Pinyin.toPinyin(team.team_name, "")
            if (!TextUtils.isEmpty(logMessageSpell)) {
                team.spell = logMessageSpell.uppercase()
            } else {
                team.spell = "#"
            }
        }

        for (project in tempProjectList) {
            val logMessageSpell = Pinyin.toPinyin(project.name, "")
            if (!TextUtils.isEmpty(logMessageSpell)) {
                project.spell = logMessageSpell.uppercase()
            } else {
                project.spell = "#"
            }
        }

        val sortTeamList = sortTeams(tempTeamList)

        val teamIterator = sortTeamList.iterator()
        while (teamIterator.hasNext()) {
            val team = teamIterator.next()
            // Matching projects are taken out of tempProjectList
            val projectList1 = filterProjectsByTeamId(tempProjectList, team.id)
            // Because matched projects were removed earlier, a project lands only under the first
            // team in sorted order that has its team_id. A team with no remaining projects adds
            // nothing.
            if (CollectionUtils.isEmpty(projectList1)) {
                teamIterator.remove()
                continue
            }

            val projectList2 = sortProjects(projectList1)
            val teamName: String = team.team_name
            // A header entry built from the name is followed by one entry per project. For
            // example, team T with projects b and a, plus an unmatched project c, yields [T, a, b,
            // '', c].
            resultList.add(ProjectSection(teamName))
            for (project in projectList2) {
                resultList.add(ProjectSection(project))
            }
        }

        // Projects without a matching team go into a trailing section with an empty title
        if (!CollectionUtils.isEmpty(tempProjectList)) {
            val projectList2 = sortProjects(tempProjectList)
            resultList.add(ProjectSection(""))
            for (project in projectList2) {
                resultList.add(ProjectSection(project))
            }
        }

        return resultList
    }

    // Non-Chinese names first, then Chinese ones, each group sorted by spell
    private fun sortTeams(teamList: MutableList<Team>): ArrayList<Team> {
        val curLangZh = ArrayList<Team>()
        val curLangNotSupported = ArrayList<Team>()

        for (team in teamList) {
            // An empty or null team_name counts as non-Chinese.
            if (TextUtils.isEmpty(team.team_name)) {
                curLangNotSupported.add(team)
                continue
            }
            // Grouping looks only at the first character, so a name starting with a Latin letter
            // or digit goes in the non-Chinese group even if the rest is Chinese.
            val firstName = team.team_name!![0]
            if (Pinyin.isChinese(firstName)) {
                curLangZh.add(team)
            } else {
                curLangNotSupported.add(team)
            }
        }

        val result = ArrayList<Team>()
        if (!CollectionUtils.isEmpty(curLangNotSupported)) {
            // Within each group, String.compareTo on the uppercase spell orders by UTF-16 code
            // units, so names in the Chinese group fall in alphabetical order of their pinyin.
            curLangNotSupported.sortWith(TeamSpellComparator())
            result.addAll(curLangNotSupported)
        }

        if (!CollectionUtils.isEmpty(curLangZh)) {
            curLangZh.sortWith(ChineseTeamSpellComparator())
            result.addAll(curLangZh)
        }
        return result
    }

    /**
     * Moves matching projects out of projectList into the result, keeping their order; a null
     * teamId matches nothing.
     */
    private fun filterProjectsByTeamId(projectList: MutableList<Project>, teamId: Long?): List<Project> {
        val result = ArrayList<Project>()
        val iterator = projectList.iterator()
        while (iterator.hasNext()) {
            val project = iterator.next()
            if (teamId != null && teamId == project.team_id) {
                result.add(project)
                iterator.remove()
            }
        }
        return result
    }

    // Non-Chinese names first, then Chinese ones, each group sorted by spell
    private fun sortProjects(projectList: List<Project>): List<Project> {
        val result = ArrayList<Project>()
        val curLangZhList = ArrayList<Project>()
        val curLangNotSupportedList = ArrayList<Project>()

        for (project in projectList) {
            val firstZhName = project.name!![0]
            if (Pinyin.isChinese(firstZhName)) {
                curLangZhList.add(project)
            } else {
                curLangNotSupportedList.add(project)
            }
        }

        if (!CollectionUtils.isEmpty(curLangNotSupportedList)) {
            curLangNotSupportedList.sortWith(ProjectSpellComparator())
            result.addAll(curLangNotSupportedList)
        }

        if (!CollectionUtils.isEmpty(curLangZhList)) {
            curLangZhList.sortWith(ChineseProjectSpellComparator())
            result.addAll(curLangZhList)
        }
        return result
    }

    /**
     * This Callback hook releases the view. After it runs, loadProjectSections calls nothing on
     * the view because of the safe call, while getProjectSections keeps working.
     */
    override fun run() {
        this.view = null
    }

    /**
     * All four comparators order by spell using String.compareTo. The !! holds because
     * buildProjectSections assigns spell to every team and project before sorting.
     */
    private class ProjectSpellComparator : Comparator<Project> {
        override fun compare(project1: Project, project2: Project): Int {
            val spell1 = project1.spell
            val spell2 = project2.spell
            return spell1!!.compareTo(spell2!!)
        }
    }

    private class ChineseProjectSpellComparator : Comparator<Project> {
        override fun compare(project1: Project, project2: Project): Int {
            val spell1 = project1.spell
            val spell2 = project2.spell
            return spell1!!.compareTo(spell2!!)
        }
    }

    private class TeamSpellComparator : Comparator<Team> {
        override fun compare(team1: Team, team2: Team): Int {
            val spell1 = team1.spell
            val spell2 = team2.spell
            return spell1!!.compareTo(spell2!!)
        }
    }

    private class ChineseTeamSpellComparator : Comparator<Team> {
        override fun compare(team: Team, team2: Team): Int {
            val spell1 = team.spell
            val spell2 = team2.spell
            return spell1!!.compareTo(spell2!!)
        }
    }
}
