/*
 * Pairs a view that shows a flat list of project sections with a presenter that either pushes the
 * full list to it or returns one filtered by search text.
 */
package cn.nordalix.publicui.projectsection

import cn.nordalix.bizbase.callback.Callback
import cn.nordalix.publicui.entity.bo.vo.ProjectSection

interface ProjectSectionContract {

    interface ProjectSectionView {

        fun showProjectSections(projectSections: List<ProjectSection>)
    }

    interface ProjectSectionPresenter : Callback {

        fun loadProjectSections()

        fun getProjectSections(searchContent: String?): List<ProjectSection>
    }
}
