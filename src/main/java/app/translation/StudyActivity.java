package app.translation;

public class StudyActivity extends androidx.appcompat.app.AppCompatActivity {
}
