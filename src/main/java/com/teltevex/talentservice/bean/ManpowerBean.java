/*
 * Holds salary and work-status settings plus a list of ExperienceBean entries, with plain
 * accessors and a toString that prints every field. Most values are ints defaulting to 0; only
 * mWorkStatusCode and the list can be null.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

public class ManpowerBean {

    public int gradSalaryCode; //离职薪资的Code
    /**
     * The two display fields are plain ints; this class does not limit them to particular values
     * or act on them.
     */
    public int isMoneyLevelDisplay;
    public int isExpectedSalaryDisplay; //期望薪资
    /**
     * Nothing here enforces min <= max, so a range such as min 5000 and max 3000 is stored as
     * given.
     */
    public int expectedSalaryMin;       //期望薪资min
    public int expectedSalaryMax;       //期望薪资max
    public Integer mWorkStatusCode;//工作状态的code
    public List<ExperienceBean> mExperienceList; //总共工作经验的List

    public int getExpectedSalaryMax() {
        return expectedSalaryMax;
    }

    public int getExpectedSalaryMin() {
        return expectedSalaryMin;
    }

    public int getGradSalaryCode() {
        return gradSalaryCode;
    }

    public int getIsExpectedSalaryDisplay() {
        return isExpectedSalaryDisplay;
    }

    public int getIsMoneyLevelDisplay() {
        return isMoneyLevelDisplay;
    }

    /**
     * Accessor names keep the m prefix of the field, giving getmExperienceList rather than
     * getMExperienceList.
     */
    public List<ExperienceBean> getmExperienceList() {
        return mExperienceList;
    }

    public Integer getmWorkStatusCode() {
        return mWorkStatusCode;
    }

    public void setExpectedSalaryMax(int expectedSalaryMax) {
        this.expectedSalaryMax = expectedSalaryMax;
    }

    public void setExpectedSalaryMin(int expectedSalaryMin) {
        this.expectedSalaryMin = expectedSalaryMin;
    }

    public void setGradSalaryCode(int gradSalaryCode) {
        this.gradSalaryCode = gradSalaryCode;
    }

    public void setIsExpectedSalaryDisplay(int isExpectedSalaryDisplay) {
        this.isExpectedSalaryDisplay = isExpectedSalaryDisplay;
    }

    public void setIsMoneyLevelDisplay(int isMoneyLevelDisplay) {
        this.isMoneyLevelDisplay = isMoneyLevelDisplay;
    }

    public void setmExperienceList(List<ExperienceBean> mExperienceList) {
        this.mExperienceList = mExperienceList;
    }

    public void setmWorkStatusCode(Integer mWorkStatusCode) {
        this.mWorkStatusCode = mWorkStatusCode;
    }

    @Override
    public String toString() {
        // Appends the list through string concatenation. This prints null for an unset list and
        // otherwise the list's own string form.
        return "ManpowerBean{" +
                "gradSalaryCode=" + gradSalaryCode +
                ", isMoneyLevelDisplay=" + isMoneyLevelDisplay +
                ", isExpectedSalaryDisplay=" + isExpectedSalaryDisplay +
                ", expectedSalaryMin=" + expectedSalaryMin +
                ", expectedSalaryMax=" + expectedSalaryMax +
                ", mWorkStatusCode=" + mWorkStatusCode +
                ", mExperienceList=" + mExperienceList +
                '}';
    }
}
