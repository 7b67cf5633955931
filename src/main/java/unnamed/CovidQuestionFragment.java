package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.covid19.view.ui.covidresult.CovidResultActivity;

/**
 * The Covid self-assessment: asks the questions one at a time (yes / no), scores the answers in
 * CovidAssessmentResult and opens the result screen.
 */
public class CovidQuestionFragment extends Fragment {

    private String[] questions;
    private boolean[] answers;
    private int current;
    private TextView questionText;
    private TextView progressText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_covid_question, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        questions = getResources().getStringArray(R.array.covid_questions);
        answers = new boolean[questions.length];
        questionText = view.findViewById(R.id.question_text);
        progressText = view.findViewById(R.id.question_progress);
        view.findViewById(R.id.answer_yes).setOnClickListener(v -> answer(true));
        view.findViewById(R.id.answer_no).setOnClickListener(v -> answer(false));
        showQuestion();
    }

    private void showQuestion() {
        questionText.setText(questions[current]);
        progressText.setText(getString(R.string.covid_question_progress, current + 1, questions.length));
    }

    private void answer(boolean yes) {
        if (current >= questions.length) {
            return;
        }
        answers[current] = yes;
        current++;
        if (current < questions.length) {
            showQuestion();
            return;
        }
        CovidAssessmentResult result = CovidAssessmentResult.getInstance();
        result.setAnswers(answers);
        Intent intent = new Intent(requireContext(), CovidResultActivity.class);
        intent.putExtra("COVID_RESULT_DATA", result.isPassed());
        startActivity(intent);
        requireActivity().finish();
    }
}
