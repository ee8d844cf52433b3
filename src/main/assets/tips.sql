CREATE TABLE StudentTip (
    RegID INTEGER PRIMARY KEY,
    StudentName TEXT NOT NULL,
    EnrollmentNo TEXT NOT NULL,
    Branch TEXT NOT NULL,
    Mobile TEXT,
    Email TEXT,
    Package REAL,
    Designation TEXT,
    CompanyName TEXT NOT NULL,
    CompanyLogo TEXT,
    StudentImage TEXT,
    JobLocation TEXT,
    Tips TEXT,
    PassingYear TEXT NOT NULL,
    Technology TEXT NOT NULL
);
INSERT INTO StudentTip VALUES (1, 'Student One', '120540107001', 'CE', '9000000001', 'student.one@example.com', 3.5, 'Android Developer', 'Company A', 'company_a_logo', 'student_one', 'Springfield', '<ul><li>Sample tip one.</li><li>Sample tip two.</li></ul>', '2016', 'Android');
INSERT INTO StudentTip VALUES (2, 'Student Two', '120540116002', 'IT', NULL, 'student.two@example.com', 4, 'PHP Developer', 'Company B', 'company_b_logo', 'student_two', 'Springfield', '<ul><li>Sample tip one.</li></ul>', '2016', 'PHP');
INSERT INTO StudentTip VALUES (3, 'Student Three', '110540107003', 'CE', '9000000003', 'student.three@example.com', 3.2, '.NET Developer', 'Company C', 'company_c_logo', 'student_three', 'Springfield', '<ul><li>Sample tip one.</li></ul>', '2015', '.NET');
