/*
 * Shows the players who joined one game as rows of name and team code. Rows are read straight from
 * the NewGameModel's joined-player list on every count and bind, so the adapter keeps no copy of
 * its own. When that list changes, the owner has to notify the adapter.
 */
package Adapters;

import Models.JoinPlayerModel;
import Models.NewGameModel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.game.shooterss.R;

/**
 * The players who joined one game: a row with each player's name and team code.
 */
public class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.ViewHolderClass> {
    Context context;
    NewGameModel newGameModel;

    public PlayersAdapter(Context context, NewGameModel newGameModel) {
        this.context = context;
        this.newGameModel = newGameModel;
    }

    @NonNull
    @Override
    public ViewHolderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new ViewHolderClass(LayoutInflater.from(context).inflate(R.layout.player_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderClass holder, int position) {
        // position indexes the joined-player list directly, so it must stay below getItemCount.
        JoinPlayerModel player = newGameModel.getJoinPlayerModelList().get(position);
        holder.playerName.setText(player.getUserName());
        holder.teamCode.setText(player.getTeamSeriesCode());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so a game with no list yet shows an empty view instead
        // of failing on size().
        return newGameModel.getJoinPlayerModelList() == null ? 0 : newGameModel.getJoinPlayerModelList().size();
    }

    public class ViewHolderClass extends RecyclerView.ViewHolder {
        TextView playerName, teamCode;

        public ViewHolderClass(@NonNull View itemView) {
            super(itemView);
            playerName = itemView.findViewById(R.id.playerName);
            teamCode = itemView.findViewById(R.id.teamCode);
        }
    }
}
