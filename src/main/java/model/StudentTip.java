/*
 * An immutable value object for one row of the StudentTip table: TipsDatabase.read builds it
 * column by column, and TipsAdapter reads the name, company and RegID from it. All fields are
 * final and set only in the constructor. Its fifteen parameters follow the order in which read
 * passes the columns, so swapping two String arguments still compiles but mixes up the fields.
 */
package model;

/**
 * One student's placement tip, as stored in the tips database.
 */
public class StudentTip {
    private final int regID;
    private final String studentName, enrollmentNo, branch, mobile, email;
    private final float packageInLacs;
    private final String designation, companyName, companyLogo, studentImage, jobLocation, tips, passingYear, technology;

    /**
     * The Package column arrives as the float packageInLacs, the seventh parameter; every other
     * column except RegID is a String, PassingYear included.
     */
    public StudentTip(int regID, String studentName, String enrollmentNo, String branch, String mobile, String email,
                      float packageInLacs, String designation, String companyName, String companyLogo, String studentImage,
                      String jobLocation, String tips, String passingYear, String technology) {
        this.regID = regID;
        this.studentName = studentName;
        this.enrollmentNo = enrollmentNo;
        this.branch = branch;
        this.mobile = mobile;
        this.email = email;
        this.packageInLacs = packageInLacs;
        this.designation = designation;
        this.companyName = companyName;
        this.companyLogo = companyLogo;
        this.studentImage = studentImage;
        this.jobLocation = jobLocation;
        this.tips = tips;
        this.passingYear = passingYear;
        this.technology = technology;
    }

    /**
     * RegID is the key that TipsDatabase.getStudentTipByRegId looks up and that TipsAdapter passes
     * to the details screen as a string.
     */
    public int getRegID() { return regID; }

    public String getStudentName() { return studentName; }

    public String getEnrollmentNo() { return enrollmentNo; }

    public String getBranch() { return branch; }

    /** Null when the student gave no number. */
    public String getMobile() { return mobile; }

    public String getEmail() { return email; }

    /** The package in lacs. */
    public float getPackage() { return packageInLacs; }

    public String getDesignation() { return designation; }

    public String getCompanyName() { return companyName; }

    /** Drawable name of the company's logo. */
    public String getCompanyLogo() { return companyLogo; }

    /** Drawable name of the student's photo. */
    public String getStudentImage() { return studentImage; }

    public String getJobLocation() { return jobLocation; }

    /** The tips as HTML. */
    public String getTips() { return tips; }

    public String getPassingYear() { return passingYear; }

    public String getTechnology() { return technology; }
}
