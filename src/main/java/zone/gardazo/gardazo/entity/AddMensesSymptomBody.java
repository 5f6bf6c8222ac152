/*
 * Request body carrying a timestamp, an int type and seven int arrays of selected codes, one array
 * per category, each read and written through a plain getter and setter. No value is checked or
 * copied: arrays are held by reference, unset arrays stay null and unset primitives stay 0.
 */
package zone.gardazo.gardazo.entity;

public class AddMensesSymptomBody {
    private long datetime;
    /**
     * Each array is kept exactly as passed, so a caller that changes its array after calling the
     * setter also changes this body.
     */
    private int[] diets;
    private int[] gastroses;
    private int[] gynecopathies;
    private int[] leucorrhoea_disease;
    private int[] minds;
    private int[] pains;
    private int[] skin_diseases;
    /**
     * type has no range check, so any int is accepted, including the default 0.
     */
    private int type;

    public long getDatetime() {
        return datetime;
    }

    public int[] getDiets() {
        return diets;
    }

    public int[] getGastroses() {
        return gastroses;
    }

    public int[] getGynecopathies() {
        return gynecopathies;
    }

    public int[] getLeucorrhoea_disease() {
        return leucorrhoea_disease;
    }

    public int[] getMinds() {
        return minds;
    }

    public int[] getPains() {
        return pains;
    }

    public int[] getSkin_diseases() {
        return skin_diseases;
    }

    public int getType() {
        return type;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setDiets(int[] diets) {
        this.diets = diets;
    }

    public void setGastroses(int[] gastroses) {
        this.gastroses = gastroses;
    }

    public void setGynecopathies(int[] gynecopathies) {
        this.gynecopathies = gynecopathies;
    }

    public void setLeucorrhoea_disease(int[] leucorrhoea_disease) {
        this.leucorrhoea_disease = leucorrhoea_disease;
    }

    public void setMinds(int[] minds) {
        this.minds = minds;
    }

    public void setPains(int[] pains) {
        this.pains = pains;
    }

    public void setSkin_diseases(int[] skin_diseases) {
        this.skin_diseases = skin_diseases;
    }

    public void setType(int type) {
        this.type = type;
    }
}
