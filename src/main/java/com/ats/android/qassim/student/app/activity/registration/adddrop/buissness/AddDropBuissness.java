/*
 * Moves AttemptedCoursesEntity objects between two shared static lists in Constant, the attempted
 * list and the pending list, and tags each with an operation code as it moves. It also offers
 * helpers that regroup course lists by course id or activity code. Courses are matched by course
 * id, and only the listed entity's id is trimmed. The three remove methods are synchronized on the
 * instance, which serialises calls through one AddDropBuissness object but does not lock the
 * static lists themselves.
 */
package com.ats.android.qassim.student.app.activity.registration.adddrop.buissness;

import com.ats.android.qassim.student.app.common.Constant;
import com.ats.android.qassim.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddDropBuissness {

    /**
     * For a registered course, undoing a pending change marks it NOACTION and moves every pending
     * entry with the same id back to attempted; for any other course those pending entries are
     * simply dropped. Example: pending holds 'C1 ' and 'C2' and the selected id is 'C1'; 'C1 '
     * trims to 'C1', matches, and leaves pending.
     */
    public synchronized void removeCourseFromPending(AttemptedCoursesEntity selectedEntity) {
        if (selectedEntity.getRegistrationType() == RegistrationTypes.REGISTERED_COURSE.getValue()) {
            selectedEntity.setOperationType(OperationTypes.NOACTION.getValue());
            Iterator<AttemptedCoursesEntity> iterator = Constant.LIST_OF_PENDING_COURSES.iterator();
            while (iterator.hasNext()) {
                AttemptedCoursesEntity entity = iterator.next();
                if (entity.getCourseId().trim().equals(selectedEntity.getCourseId())) {
                    Constant.LIST_OF_ATTEMPTED_COURSES.add(entity);
                    iterator.remove();
                }
            }

        } else {
            Iterator<AttemptedCoursesEntity> iterator = Constant.LIST_OF_PENDING_COURSES.iterator();
            while (iterator.hasNext()) {
                AttemptedCoursesEntity entity = iterator.next();
                if (entity.getCourseId().trim().equals(selectedEntity.getCourseId())) {
                    iterator.remove();
                }

            }
        }

    }

    /**
     * Marks the argument DELETE, then moves each attempted entry with a matching id to pending;
     * the flag is set on the argument, not on the entries moved.
     */
    public synchronized void removeCourseFromAttempted(AttemptedCoursesEntity selectedEntity) {
        selectedEntity.setOperationType(OperationTypes.DELETE.getValue());
        Iterator<AttemptedCoursesEntity> iterator1 = Constant.LIST_OF_ATTEMPTED_COURSES.iterator();
        while (iterator1.hasNext()) {
            AttemptedCoursesEntity entity = iterator1.next();
            if (entity.getCourseId().trim().equals(selectedEntity.getCourseId())) {
                Constant.LIST_OF_PENDING_COURSES.add(entity);
                iterator1.remove();
            }
        }

    }

    /**
     * Empties the attempted list, marking each entry DELETE and appending it to pending in list
     * order.
     */
    public synchronized void removeAllCourseAttempted() {
        Iterator<AttemptedCoursesEntity> iterator1 = Constant.LIST_OF_ATTEMPTED_COURSES.iterator();
        while (iterator1.hasNext()) {
            AttemptedCoursesEntity entity = iterator1.next();
            entity.setOperationType(OperationTypes.DELETE.getValue());
            Constant.LIST_OF_PENDING_COURSES.add(entity);
            iterator1.remove();
        }
    }

    /**
     * Appends every map value to pending in the map's iteration order; keys are ignored. Not
     * synchronized, unlike the remove methods.
     */
    public void addCourseToPending(Map<Integer, AttemptedCoursesEntity> mapOfPending) {
        Set<?> set = mapOfPending.entrySet();
        Iterator<?> i = set.iterator();
        // Add every pending entry to the pending courses list
        while (i.hasNext()) {
            Map.Entry me = (Map.Entry) i.next();
            AttemptedCoursesEntity entity = (AttemptedCoursesEntity) me.getValue();
            Constant.LIST_OF_PENDING_COURSES.add(entity);
        }

    }

    /**
     * Keeps one entity per course id, because map() lets a later duplicate overwrite an earlier
     * one; the result follows HashMap order, not input order. Removing each entry drains only the
     * temporary map.
     */
    public List<AttemptedCoursesEntity> groupOfferedCourses(List<AttemptedCoursesEntity> list) {
        List<AttemptedCoursesEntity> listOfOffered = new ArrayList<>();
        Set<?> set = map(list).entrySet();
        Iterator<?> i = set.iterator();
        while (i.hasNext()) {
            AttemptedCoursesEntity entity = new AttemptedCoursesEntity();
            Map.Entry me = (Map.Entry) i.next();
            listOfOffered.add((AttemptedCoursesEntity) me.getValue());
            i.remove();
        }
        return listOfOffered;
    }

    /**
     * A later entry with the same course id replaces the earlier one.
     */
    public Map<String, AttemptedCoursesEntity> map(List<AttemptedCoursesEntity> list) {
        Map<String, AttemptedCoursesEntity> map = new HashMap<>();

        for (AttemptedCoursesEntity entity : list) {
            map.put(entity.getCourseId(), entity);
        }
        return map;
    }

    /**
     * Same as map() but keyed by activity code, so the last entity per code wins.
     */
    public Map<String, AttemptedCoursesEntity> groupActivities(List<AttemptedCoursesEntity> list) {
        Map<String, AttemptedCoursesEntity> map = new HashMap<>();

        for (AttemptedCoursesEntity entity : list) {
            map.put(entity.getActivityCode(), entity);
        }
        return map;
    }

    /**
     * Each element is removed from the input after it is handled, so the caller's list is empty on
     * return.
     */
    public List<AttemptedCoursesEntity> getGroupOfActivies(List<AttemptedCoursesEntity> list) {


        List<AttemptedCoursesEntity> listGroupOfActivites = new ArrayList<>();
        List<AttemptedCoursesEntity> listOfSections = new ArrayList<>();

        Iterator<AttemptedCoursesEntity> iterator = list.iterator();
        while (iterator.hasNext()) {

            AttemptedCoursesEntity entityNew = iterator.next();
            if (listGroupOfActivites.size() == 0) {
                listGroupOfActivites.add(entityNew);
                listOfSections.add(entityNew);
                listGroupOfActivites.get(0).setListOfSections(listOfSections);
            } else {

                int index = 0;
                // Iterates over a copy because the loop body may add to listGroupOfActivites.
                for (AttemptedCoursesEntity entity : new ArrayList<>(listGroupOfActivites)) {

                    if (entity.getActivityCode().equals(entityNew.getActivityCode())) {
                        listOfSections.add(entityNew);
                    } else {
                        listGroupOfActivites.add(entityNew);
                        listOfSections = new ArrayList<>();
                    }
                    listGroupOfActivites.get(index).setListOfSections(listOfSections);
                    index++;
                }

            }
            iterator.remove();
        }
        return listGroupOfActivites;
    }

    /**
     * Returns the entries whose course id equals the given one exactly, without trimming, in input
     * order; empty if none match.
     */
    public List<AttemptedCoursesEntity> getCourseSectionsByCourseId(List<AttemptedCoursesEntity> list, AttemptedCoursesEntity entity) {
        List<AttemptedCoursesEntity> listEntity = new ArrayList<>();

        for (AttemptedCoursesEntity entityNew : list) {
            if (entity.getCourseId().equals(entityNew.getCourseId())) {
                listEntity.add(entityNew);
            }
        }

        return listEntity;
    }


}
