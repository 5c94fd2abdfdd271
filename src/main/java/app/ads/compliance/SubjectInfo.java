package app.ads.compliance;

/**
 * The user's data as the ad filters read it: birth year (-1 when unknown), the age worked out
 * from it as text (null when unknown) and the first letter of the gender.
 */
public final class SubjectInfo {
    public String age;
    public int birthYear;
    public String gender;

    public SubjectInfo(int birthYear) {
        this.birthYear = birthYear;
    }
}
