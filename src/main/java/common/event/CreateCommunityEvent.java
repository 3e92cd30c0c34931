/*
 * Mutable pair of a community id and a community name, filled by the two-argument constructor or,
 * after the empty constructor, by the setters.
 */
package common.event;

public class CreateCommunityEvent {
    private int communityId;
    private String communityName;

    public CreateCommunityEvent() {
    }

    public CreateCommunityEvent(int communityId, String communityName) {
        this.communityId = communityId;
        this.communityName = communityName;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    @Override
    public String toString() {
        // With the no-argument constructor and no setter calls, this prints an id of 0 and a name
        // of null.
        return "CreateCommunityEvent{" +
                "community_id=" + communityId +
                ", communityName='" + communityName + '\'' +
                '}';
    }
}
